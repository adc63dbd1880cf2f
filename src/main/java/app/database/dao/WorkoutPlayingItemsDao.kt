/*
 * Declares workout playing item storage in continuation-passing form: methods that take a
 * Continuation return Any?, and observePlayingItems returns an untyped Flow.
 */
package app.database.dao

import kotlin.coroutines.Continuation
import app.workout.entities.ContentItem
import kotlinx.coroutines.flow.Flow

interface WorkoutPlayingItemsDao {
  fun upsertPlayingItems(entity: ArrayList<ContentItem>, continuation: Continuation<Any?>): Any?

  fun observePlayingItems(): Flow<*>

  fun findPlayingItem(continuation: Continuation<Any?>): Any?

  fun deletePlayingItem(remoteId: String, continuation: Continuation<Any?>): Any?
}
