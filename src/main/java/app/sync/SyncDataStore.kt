/*
 * Persists server entries as key-value pairs and marks the listed strings as deleted.
 */
package app.sync

interface SyncDataStore {

    suspend fun saveServerEntries(items: LinkedHashMap<String, String>)

    suspend fun markAsDeleted(deletes: List<String>)
}
