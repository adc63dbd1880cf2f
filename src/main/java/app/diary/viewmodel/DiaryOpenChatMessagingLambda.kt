/*
 * Opens a chat conversation through the view model's chat helper; on failure it posts a chat error
 * state and reports the error for the diary screen.
 */
package app.diary.viewmodel

import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import diary.state.ConsultationChatState
import reporting.ErrorReporter

class DiaryOpenChatMessagingLambda(
    private val viewModel: DiaryViewModel,
    private val conversationId: String,
    private val messageId: Int?,
    private val source: ConsultationSource
) {
    suspend fun invoke() {
        viewModel.intercomChatHelper.openConversation(conversationId, messageId, source).onFailure {
            // The error state keeps the caller's source, which is also the source the helper was
            // given.
            viewModel.consultationsAccessFlow.send(ConsultationChatState.ConsultationChatError(source))
            ErrorReporter.report(
                errorType = ErrorType.ConsultationChatError,
                screen = Screen.Diary,
                analytics = viewModel.analytics
            )
        }
    }
}
