package app.database.dao

import app.data.repository.DeleteWeightHistoryContinuation
import app.user.datasource.SaveWeightHistoryBlock
import app.workout.entities.ContentItem
import kotlinx.coroutines.flow.Flow

/**
 * Suspend-style DAO: each call takes a continuation and returns Any?, either a result or a
 * suspension marker.
 */
interface WorkoutPlayingItemsDao {
  fun upsertPlayingItems(entity: ArrayList<ContentItem>, continuation: SaveWeightHistoryBlock): Any?

  fun observePlayingItems(): Flow<*>

  /**
   * The continuation is the only argument, so no id is passed here.
   */
  fun findPlayingItem(continuation: SaveWeightHistoryBlock): Any?

  fun deletePlayingItem(remoteId: String, continuation: DeleteWeightHistoryContinuation): Any?
}
