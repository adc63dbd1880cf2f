package app.database.dao

import app.journal.WeightEntry
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the weight_history table.
 */
interface WeightHistoryDao {
    fun observePlayingItems(): Flow<List<WeightEntry>>

    /** Deletes every weight_history row. */
    suspend fun findPlayingItem()

    suspend fun upsertPlayingItems(list: ArrayList<WeightEntry>)

    suspend fun deletePlayingItem(id: String)
}
