/*
 * Continuation for onFinishButtonPressed that holds a view model and the pressed-button action;
 * resuming stores the result, sets label's top bit and re-enters onFinishButtonPressed with null
 * and itself.
 */
package app.fasting2

import fasting.FastingScreenEvent
import fastingviewmodel.FastingViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OnFinishButtonPressedContinuation(
    private val outerViewModel: FastingViewModel,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var viewModel: FastingViewModel? = null
    var action: FastingScreenEvent.FinishFastingButtonPressed? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return outerViewModel.onFinishButtonPressed(null, this)
    }
}
