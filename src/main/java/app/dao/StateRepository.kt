package app.dao

import Z4.i_2

/**
 * Keeps observable state with suspend update, save, load and delete.
 */
interface StateRepository {
    fun observeState(): i_2
    suspend fun update()
    suspend fun save(data: List<*>)
    suspend fun load()
    suspend fun delete()
}
