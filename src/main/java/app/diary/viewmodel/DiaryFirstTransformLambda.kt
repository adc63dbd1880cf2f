/*
 * Collects the flow and forwards every value; while the shared flag is set, the transform runs
 * once, right after the first forwarded value.
 */
package app.diary.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DiaryFirstTransformLambda<T>(
    private val flow: Flow<T>,
    private val ref: Ref.BooleanRef,
    private val transform: suspend (FlowCollector<T>, T) -> Unit
) {
    suspend fun invoke(collector: FlowCollector<T>) {
        flow.collect(DiaryFirstTransformCollector(collector, ref, transform))
    }
}
