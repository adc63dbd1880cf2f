package app.database.dao

import app.workout.entities.ContentItem

/**
 * Adapts the default upsert of PlayingItemsDao into a suspend lambda, with the impl as receiver
 * and the entity fixed.
 */
internal class UpsertWorkoutPlayingItemLambda(
    private val dao: PlayingItemsDao_Impl,
    private val entity: ContentItem
) : suspend () -> Unit {

    // Runs the interface's default upsert body, not the transaction wrapper of the impl
    override suspend operator fun invoke() {
        PlayingItemsDao.DefaultImpls.upsertWorkoutPlayingItemEntity(dao, entity)
    }
}
