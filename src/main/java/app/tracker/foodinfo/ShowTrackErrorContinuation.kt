/*
 * Keeps showTrackError's state across suspension: the fields hold saved values and the resume
 * label. invokeSuspend rethrows a failed result, stores a successful one, sets the label's sign
 * bit and calls showTrackError again with this frame.
 */
package app.tracker.foodinfo

import app.analytics.events2.ErrorType
import app.ui2.LoadResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ShowTrackErrorContinuation(
    /* synthetic */ val viewModel: TrackerFoodInfoViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var trackerViewModel: TrackerFoodInfoViewModel? = null
    var errorSource: LoadResult? = null
    var errorType: ErrorType? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`.getOrThrow()
        label = label or Int.MIN_VALUE
        return viewModel.showTrackError(null, null, this)
    }
}
