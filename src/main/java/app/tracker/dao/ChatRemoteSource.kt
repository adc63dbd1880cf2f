package app.tracker.dao

import Z4.i_2

interface ChatRemoteSource {
    suspend fun fetchItem(id: String): ChatItemEntity?
    fun getById(id: String): i_2<ChatItemEntity?>
    suspend fun sendBatch(items: ArrayList<ChatItemEntity>)
}
