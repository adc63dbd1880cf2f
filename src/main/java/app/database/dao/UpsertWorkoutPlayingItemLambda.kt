package app.database.dao

import app.workout.entities.ContentItem

/**
 * Adapts the default merge of ContentItemRepository into a suspend lambda, with the impl as receiver
 * and the entity fixed.
 */
internal class UpsertWorkoutPlayingItemLambda(
    private val dao: PlayingItemDaoImpl,
    private val entity: ContentItem
) : suspend () -> Unit {

    // Runs the interface's default merge body, not the transaction wrapper of the impl
    override suspend operator fun invoke() {
        object : ContentItemRepository by dao {
            override suspend fun mergeItem(item: ContentItem) = super.mergeItem(item)
        }.mergeItem(entity)
    }
}
