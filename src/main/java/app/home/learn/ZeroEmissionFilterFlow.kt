/*
 * Wraps an Int flow so that collectors receive only the values equal to zero and every other value
 * is dropped; for example, upstream 3, 0, 5, 0 yields 0, 0.
 */
package app.home.learn

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ZeroEmissionFilterFlow(
    private val upstream: Flow<Int>,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(ZeroEmissionFilterCollector(collector))
    }

    private class ZeroEmissionFilterCollector(
        private val collector: FlowCollector<Int>,
    ) : FlowCollector<Int> {

        override suspend fun emit(value: Int) {
            if (value == 0) {
                collector.emit(value)
            }
        }
    }
}
