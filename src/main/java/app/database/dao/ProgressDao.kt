package app.database.dao

import progress.Progress

interface ProgressDao {
    suspend fun insert(entity: Progress)
    /**
     * Returns null when no progress row is stored.
     */
    suspend fun get(): Progress?
}
