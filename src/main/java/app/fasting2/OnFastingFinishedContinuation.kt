/*
 * Continuation object for onFastingFinished with fields for a view model, dialog input, end time
 * and note; on resume it records the result and calls onFastingFinished again, passing null and
 * itself.
 */
package app.fasting2

import fasting.FastingScreenEvent
import fastingviewmodel.FastingViewModel
import java.time.LocalDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OnFastingFinishedContinuation(private val outerViewModel: FastingViewModel, completion: Continuation<Any?>) :
    ContinuationImpl(completion) {
    var viewModel: FastingViewModel? = null
    var lanneMex: FastingScreenEvent.FinishFastingDialogInput? = null
    var endTime: LocalDateTime? = null
    var note: String? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the top bit of label and keeps its lower bits unchanged.
        label = label or Int.MIN_VALUE
        return outerViewModel.onFastingFinished(null, this)
    }
}
