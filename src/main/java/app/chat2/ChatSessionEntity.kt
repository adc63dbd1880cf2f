/*
 * Holds one chat session's id and opening time; closedAt may be null.
 */
package app.chat2

data class ChatSessionEntity(
    val sessionId: Long,
    val openedAt: Long,
    val closedAt: Long?
)
