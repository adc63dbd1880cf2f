/*
 * Keeps trackFood's state across suspension: invokeSuspend rethrows a failed result, otherwise
 * stores it, sets the label's sign bit and calls trackFood again with a null argument and this
 * frame.
 */
package app.tracker.foodinfo

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TrackFoodContinuation(
    /* synthetic */ val viewModel: TrackerFoodInfoViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var food: Any? = null
    var viewModelRef: TrackerFoodInfoViewModel? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`.getOrThrow()
        label = label or Int.MIN_VALUE
        return viewModel.trackFood(null, this)
    }
}
