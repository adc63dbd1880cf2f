package app.session

import intercom.model.IntercomAuthInfoModel
import intercom.model.IntercomCustomAttribute
import kotlinx.coroutines.flow.Flow

/**
 * Chat session lifecycle: initialize, authenticate, send, clear.
 */
interface SessionManager2 {
    /**
     * Unread conversation counts.
     */
    fun getEvents(): Flow<Int>

    suspend fun initialize(): Result<Unit>

    /**
     * Registers the user when needed (attributes and auth info are asked for lazily), then opens the conversation.
     */
    suspend fun authenticate(
        conversationId: String,
        onMessageToSend: () -> List<IntercomCustomAttribute>,
        onAuthInfoRequest: suspend () -> IntercomAuthInfoModel?,
    ): Result<Unit>

    suspend fun sendMessage(user: IntercomAuthInfoModel, attributes: List<IntercomCustomAttribute>): Result<Unit>

    /**
     * Ends the session; getSessionId then reflects the cleared state.
     */
    fun clearSession()

    fun getSessionId(): String?
}
