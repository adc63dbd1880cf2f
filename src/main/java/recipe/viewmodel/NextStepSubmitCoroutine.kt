/*
 * Submits feedback for a GiveFeedbackViewModel. The details text and the given fields go to the
 * send use case. Success walks one step forward or ends the flow, and failure shows an error line.
 */
package recipe.viewmodel

import com.veltelio.uniwell.R

import reporting.ErrorReporter
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.base.UiText
import app.model2.OptionalFields
import app.notifications2.StringMessage
import app.usecase.mealplan.SendCourseFeedbackUseCase.SendCourseFeedbackParams
import app.util.emitUnit

// Sends the feedback, then either moves to the next step or finishes the flow.
suspend fun NextStepSubmitCoroutine(viewModel: GiveFeedbackViewModel, feedbackInput: OptionalFields) {
    // runCatching sends every thrown failure to onFailure, which always shows the no-internet text
    // and reports NoInternet.
    runCatching {
        val params = SendCourseFeedbackParams(viewModel.detailsText, feedbackInput)
        viewModel.sendCourFeedbackUseCase.execute(params)
    }.fold(onSuccess = {
        if (viewModel.stepIndex < viewModel.stepHistory.size - 1) {
            (viewModel).stepIndex += 1
            (viewModel).currentStepState.value = viewModel.stepHistory[viewModel.stepIndex]
            // Example: with three steps, index 1 moves to 2 and returns here. At index 2 the check
            // 2 < 2 fails, so the snackbar message is emitted, then the finish signal.
            return
        }
        viewModel.innerNotificationManager.messageFlow.emit(StringMessage(UiText.Resource(R.string.feedback_submit_snackbar)))
        viewModel.submitChannel.emitUnit()
    }, onFailure = {
        viewModel.nextStepChannel.send(
            UiText.Resource(R.string.error_no_internet)
        )
        ErrorReporter.report(ErrorType.NoInternet, Screen.GiveFeedback, viewModel.analytics)
    })
}
