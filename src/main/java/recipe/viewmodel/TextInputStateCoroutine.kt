/*
 * Shows the specify-errors message as an Error-kind text-input event carrying the given answer
 * type, then records that error as shown on the feedback screen.
 */
package recipe.viewmodel

import com.veltelio.uniwell.R

import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.base.UiText
import app.recipe.model.AnswerType
import app.recipe.model.FeedbackEvent

suspend fun TextInputStateCoroutine(viewModel: GiveFeedbackViewModel, answerType: AnswerType?) {
    viewModel.textInputChannel.send(
        FeedbackEvent(
            message = UiText.Resource(R.string.feedback_specify_errors),
            answerType = answerType,
            kind = FeedbackEvent.Kind.Error
        )
    )
    // Tracked only after the send returns, so the analytics event follows the message.
    viewModel.analytics.track(ErrorShownOnScreen(ErrorType.SpecifyErrors, Screen.GiveFeedback))
}
