package app.chat.session

import app.chat.sessions.ConsultationChatSessionDao
import app.chat2.ChatSessionEntity
import app.functions.Database
import app.functions.transaction

class ChatSessionLocalDataSource(
    private val database: Database,
    private val chatSessionDao: ConsultationChatSessionDao
) : LocalChatSessionDataSource {


    override suspend fun deleteSession(session: Long) {
        chatSessionDao.closeSession(session)
    }

    override suspend fun insertSession(session: ChatSessionEntity) {
        chatSessionDao.insertSession(session)
    }

    override suspend fun insertEvent() {
        chatSessionDao.getAllSessions()
    }

    override suspend fun closeLastSession(sessionError:Long) {
        // The lookup and the update share one transaction, so a concurrent change cannot land
        // between them.
        database.transaction {
            // A null result updates nothing, and the call finishes without error.
            chatSessionDao.clearSessions()?.let { entity ->
                chatSessionDao.updateSession(entity.sessionId, sessionError)
            }
        }
    }

}
