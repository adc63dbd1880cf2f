/*
 * Keeps unTrackFood's state across suspension: invokeSuspend rethrows a failed result, otherwise
 * stores it, sets the label's sign bit and re-enters unTrackFood with this frame.
 */
package app.tracker.foodinfo

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UntrackFoodContinuation(
    /* synthetic */ val viewModel: TrackerFoodInfoViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var stepResult: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`.getOrThrow()
        label = label or Int.MIN_VALUE
        return viewModel.unTrackFood(null, this)
    }
}
