/*
 * Carries a chat session's id and open time, with a nullable close time.
 */
package chat

data class ChatSessionDomainModel(
    val sessionId: Long,
    val openTime: Long,
    val closeTime: Long?
)
