package app.tracker.dao

import kotlinx.coroutines.flow.Flow

interface ChatRemoteSource {
    suspend fun fetchItem(id: String): ChatItemEntity?
    fun getById(id: String): Flow<ChatItemEntity?>
    suspend fun sendBatch(items: ArrayList<ChatItemEntity>)
}
