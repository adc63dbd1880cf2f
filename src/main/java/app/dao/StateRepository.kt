package app.dao

import kotlinx.coroutines.flow.Flow

/**
 * Keeps observable state with suspend update, save, load and delete.
 */
interface StateRepository {
    fun observeState(): Flow
    suspend fun update()
    suspend fun save(data: List<*>)
    suspend fun load()
    suspend fun delete()
}
