package app.push3

import app.provider3.Providers
import app.session.ConfigStore
import intercom.model.ChatNotificationRequest
import intercom.model.IntercomPush
import usecase.UseCase

/**
 * Handles an Intercom push notification from raw message data.
 * Calls [ConfigStore.isEnabledFor] first to validate and only then
 * retrieves the notification data.
 *
 * Unknown Intercom notifications are returned as null.
 */
public class HandleRawIntercomPushUseCase(
    dispatcherProvider: Providers,
    private val pushIntegration: ConfigStore,
) : UseCase<ChatNotificationRequest?, HandleRawIntercomPushUseCase.Params>(
    dispatcherProvider.weightProvider,
) {

    override suspend fun execute(params: Params): ChatNotificationRequest? {
        // Rejected data returns null before resolveConfig runs, so resolveConfig only sees data
        // that passed isEnabledFor.
        if (!pushIntegration.isEnabledFor(params.messageData)) return null

        return when(val push = pushIntegration.resolveConfig(params.messageData)) {
            is IntercomPush.IntercomChatPush -> ChatNotificationRequest(
                conversationId = push.conversationId,
                senderName = push.authorName,
                message = push.message,
                avatarUrl = push.imageUrl,
            )
            // An unknown push yields null, the same as rejected data, so callers cannot tell the
            // two apart.
            IntercomPush.IntercomUnknownPush -> null
        }
    }

    public class Params(
        public val messageData: Map<String, String>,
    )
}
