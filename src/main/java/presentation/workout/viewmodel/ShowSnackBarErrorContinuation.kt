/*
 * Lets a coroutine resume WorkoutDetailsViewModel.showSnackBarError, and the suppression gives
 * access to the internal ContinuationImpl base class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package presentation.workout.viewmodel

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ShowSnackBarErrorContinuation(
    val viewModel: WorkoutDetailsViewModel,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var savedViewModel: WorkoutDetailsViewModel? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this continuation as being resumed
        label = label or Int.MIN_VALUE
        // Re-enters showSnackBarError with this object, so the call can take up the stored result,
        // label and saved view model.
        return viewModel.showSnackBarError(this)
    }
}
