package customentry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that emits a [Float] value parsed from the content of a [CharSequence] flow.
 * If the content is not a valid [Float], it will be set to `null`.
 *
 * @param source the original flow to map
 */
class FloatFlowMapper(private val source: Flow<CharSequence>) : Flow<Float?> {
    override suspend fun collect(collector: FlowCollector<Float?>) {
        source.collect {
            // Empty or non-numeric text such as "1,5" gives null. A null clears the value
            // downstream rather than keeping the last valid number.
            val emitValue = it.toString().toFloatOrNull()
            collector.emit(emitValue)
        }
    }
}
