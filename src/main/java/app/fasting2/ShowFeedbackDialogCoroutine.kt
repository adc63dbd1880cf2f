/*
 * Emits Unit into feedbackDialogRequests, once for each invocation.
 */
package app.fasting2

import fastingviewmodel.FastingViewModel

internal class ShowFeedbackDialogCoroutine(val viewModel: FastingViewModel) {
    suspend operator fun invoke() {
        viewModel.feedbackDialogRequests.emit(Unit)
    }
}
