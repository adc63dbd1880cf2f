/*
 * Bridges the local and remote chat session sources to SyncDataSource: a page number is forwarded
 * to the remote source, while deleting, closing and inserting sessions go to the local store,
 * which also supplies the sessions that have a close time as domain models.
 */
package app.chat.data

import app.chat.session.ChatSessionLocalDataSource
import app.chat.session.ChatSessionRemoteDataSource
import app.chat2.ChatSessionEntity
import app.data.sync.SyncDataSource
import chat.ChatSessionDomainModel

class ChatSessionRepositoryImpl(
    private val localDataSource: ChatSessionLocalDataSource,
    private val remoteDataSource: ChatSessionRemoteDataSource,
) : SyncDataSource {

    override suspend fun fetchByPage(page: Int) = remoteDataSource.sendChatTimeSpent(page)

    /**
     * Only deletes the stored session with this id; nothing is read or returned.
     */
    override suspend fun fetchById(id: Long) {
        localDataSource.deleteSession(id)
    }

    override suspend fun getClosedChatSessions(): List<ChatSessionDomainModel> {
        // Maps each stored item that has a close time to a domain model, copying only session id
        // and open and close times.
        return localDataSource.insertEvent().filter { it.closedAt != null }.map { item ->
            ChatSessionDomainModel(
                sessionId = item.sessionId,
                openTime = item.openedAt,
                closeTime = item.closedAt
            )
        }
    }

    override suspend fun saveItem(id: Long) {
        localDataSource.closeLastSession(id)
    }

    /**
     * Stores a new session entity built from the id, with its other two fields set to 0 and null.
     */
    override suspend fun saveEntry(id: Long) {
        localDataSource.insertSession(
            ChatSessionEntity(0, id, null)
        )
    }
}
