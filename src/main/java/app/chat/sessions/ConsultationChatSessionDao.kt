/*
 * Declares the suspend operations for adding, listing, updating and removing stored
 * ChatSessionEntity consultation sessions, implemented by ConsultationChatSessionDaoImpl.
 */
package app.chat.sessions

import app.chat2.ChatSessionEntity

interface ConsultationChatSessionDao {

    suspend fun updateSession(closeTime: Long, sessionId: Long)

    suspend fun clearSessions(): Int

    suspend fun getAllSessions(): List<ChatSessionEntity>

    suspend fun insertSession(session: ChatSessionEntity)

    suspend fun closeSession(sessionId: Long)
}
