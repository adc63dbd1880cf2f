/*
 * Opens a consultation chat through the view model's Intercom helper with the stored initial
 * message, tip id and source. If opening fails, it logs an ErrorShownOnScreen event for the Home
 * screen and then sends a ConsultationChatError status carrying the same source.
 */
package app.home

import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.state.ConsultationChatStatus
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import kotlinx.coroutines.CoroutineScope

class OpenChatMessagingAction(
    private val viewModel: HomeViewModel,
    private val initialMessage: String,
    private val source: ConsultationSource,
    private val tipId: Int?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the failure outcome is handled here; on success nothing more is done.
        viewModel.intercomChatHelper.openConversation(
            initialMessage = initialMessage,
            tipId = tipId,
            source = source,
        )
            .onFailure {
                viewModel.analytics.logEvent(
                    ErrorShownOnScreen(
                        errorType = ErrorType.ConsultationChatError,
                        screen = Screen.Home,
                    )
                )

                // Sent after the analytics event is logged.
                viewModel.statusEvents.send(ConsultationChatStatus.ConsultationChatError(source))
            }
    }
}
