package app.diary.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class DiaryFirstTransformCollector<T>(
    private val collector: FlowCollector<T>,
    private val ref: Ref.BooleanRef,
    private val transform: suspend (FlowCollector<T>, T) -> Unit
) : FlowCollector<T> {
    // Forwards every value; the transform runs only while the flag is still set.
    override suspend fun emit(value: T) {
                // The value reaches downstream before the transform runs, so the transform's own
                // emissions always come after it.
                collector.emit(value)
                if (ref.element) {
                    transform(collector, value)
                    // Clearing the flag only after the transform returns means a transform that
                    // throws leaves the flag set.
                    ref.element = false
                }
            }
}
