package app.database.dao

import app.explore.entity.ExploreContentGroup

interface ProgressDao {
    suspend fun insert(entity: ExploreContentGroup)
    /**
     * Removes every stored explore group.
     */
    suspend fun deleteAll()
}
