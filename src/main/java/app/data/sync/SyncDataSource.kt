package app.data.sync

import chat.ChatSessionDomainModel

/**
 * Suspending access to the chat sessions kept on the device and the time spent reported to the server.
 */
interface SyncDataSource {

    /** Removes the stored session with this id. */
    suspend fun fetchById(id: Long)

    /** Reports the time spent in seconds; true when the server took it. */
    suspend fun fetchByPage(page: Int): Boolean

    suspend fun getClosedChatSessions(): List<ChatSessionDomainModel>

    suspend fun saveItem(id: Long)

    suspend fun saveEntry(id: Long)
}
