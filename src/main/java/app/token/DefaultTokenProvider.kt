package app.token

import app.session.SessionManager2
import app.task.Task2

/**
 * The app's own step of logging out: ends the chat session, so the next user starts a new one.
 */
class DefaultTokenProvider(private val sessionManager: SessionManager2) : Task2 {
    override fun run(): Unit? = sessionManager.clearSession()
}
