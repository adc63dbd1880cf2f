package app.session

import app.flow.FlowSource
import app.intercom3.IntercomChatHelperReference
import app.ui.ComponentHost
import intercom.model.IntercomAuthInfoModel

/**
 * Chat session lifecycle: initialize, authenticate, send, clear.
 */
interface SessionManager2 {
    val events: FlowSource

    suspend fun initialize(): Result<String>

    /**
     * Needs a host and helper along with the identity token.
     */
    suspend fun authenticate(identityToken: String, token: ComponentHost, helper: IntercomChatHelperReference): Result<Unit>

    suspend fun sendMessage(emailToken: IntercomAuthInfoModel, identityToken: List<String>): Result<String?>

    /**
     * Ends the session; getSessionId then reflects the cleared state.
     */
    fun clearSession()

    fun getSessionId(): String?
}
