/*
 * Suspending contract for sync. It loads and saves local sync state, fetches remote data with a
 * token, and uploads, saves or upserts changed items.
 */
package app.sync

import app.sync.model.SyncPayload
import java.io.Serializable

interface SyncDataSource {

    suspend fun loadSyncState(): Serializable

    suspend fun saveSyncState(updates: Pair<String, String>)

    suspend fun fetchRemoteData(token: String): Any?

    suspend fun uploadChanges(items: ArrayList<*>): Any?

    suspend fun upsertItems(items: SyncPayload)

    suspend fun saveChanges(items: ArrayList<*>): Any?

    suspend fun loadRemoteState(): Serializable
}
