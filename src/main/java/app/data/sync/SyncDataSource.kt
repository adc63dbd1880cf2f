package app.data.sync

import java.io.Serializable

/**
 * Suspending access to sync data by id or page; every call except fetchAll may return null.
 */
interface SyncDataSource {

    suspend fun fetchById(id: Long): Any?

    suspend fun fetchByPage(page: Int): Any?

    suspend fun fetchAll(): Serializable

    suspend fun saveItem(id: Long): Any?

    suspend fun saveEntry(id: Long): Any?
}
