/*
 * Chat notification data: a required conversation id, with optional sender, message and avatar
 * URL.
 */
package intercom.model

data class ChatNotificationRequest(
    val conversationId: String,
    val senderName: String?,
    val message: String?,
    val avatarUrl: String?
)
