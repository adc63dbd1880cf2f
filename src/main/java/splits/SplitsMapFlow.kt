/*
 * Wraps a flow of split entity lists and re-emits each list as a key-to-value map. The upstream
 * flow is collected only while this flow is collected.
 */
package splits

import app.splits.model.SplitsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SplitsMapFlow(
    private val upstream: Flow<List<SplitsEntity>>
): Flow<Map<String, String>> {
    override suspend fun collect(collector: FlowCollector<Map<String, String>>) {
        upstream.collect(SplitsMapFlowCollector(collector))
    }

    private class SplitsMapFlowCollector(private val collector: FlowCollector<Map<String, String>>) : FlowCollector<List<SplitsEntity>> {
        override suspend fun emit(value: List<SplitsEntity>) {
            // associate keeps the last value for a repeated key, e.g. [(a,1),(a,2)] gives {a=2}.
            collector.emit(value.associate { it.splitKey to it.splitValue })
        }
    }
}
