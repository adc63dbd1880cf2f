/*
 * Closed set of push kinds: a chat push keyed by conversation id with optional fields, or a
 * singleton printed as "Unknown".
 */
package intercom.model

sealed interface IntercomPush {
    data class IntercomChatPush(
        val conversationId: String,
        val imageUrl: String?,
        val body: String?,
        val authorName: String?,
        val message: String?,
    ) : IntercomPush

    data object IntercomUnknownPush : IntercomPush {
        override fun toString(): String = "Unknown"
    }
}
