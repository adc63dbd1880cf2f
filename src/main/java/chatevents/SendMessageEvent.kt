package chatevents

/**
 * A message the user sent from a chat screen; conversationId is null while no conversation exists
 * yet (the fake chat's first message).
 */
data class SendMessageEvent(
    val message: String,
    val conversationId: String?,
)
