/*
 * Stores chat sessions on the device through a Room DAO: it inserts session rows, closes one by
 * id, lists them all, and writes a close time onto the last listed row.
 */
package app.chat.session

import app.chat.sessions.ConsultationChatSessionDao
import app.chat2.ChatSessionEntity
import androidx.room.RoomDatabase
import androidx.room.withTransaction

class ChatSessionLocalDataSource(
    private val database: RoomDatabase,
    private val chatSessionDao: ConsultationChatSessionDao
) : LocalChatSessionDataSource {


    override suspend fun deleteSession(session: Long) {
        chatSessionDao.closeSession(session)
    }

    override suspend fun insertSession(session: ChatSessionEntity) {
        chatSessionDao.insertSession(session)
    }

    override suspend fun insertEvent(): List<ChatSessionEntity> = chatSessionDao.getAllSessions()

    override suspend fun closeLastSession(sessionError:Long) {
        // Reading the list and updating its last row run in one Room transaction, so both steps
        // act on the same state. With no rows, lastOrNull gives null and nothing is updated.
        database.withTransaction {
            chatSessionDao.getAllSessions().lastOrNull()?.let { entity ->
                chatSessionDao.updateSession(closeTime = sessionError, sessionId = entity.sessionId)
            }
        }
    }

}
