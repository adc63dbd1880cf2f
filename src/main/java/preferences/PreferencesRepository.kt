/*
 * Declares suspending settings access: flags checked by name, single keys loaded or cleared,
 * integer lookups by key and value, and a stored last-sync time.
 */
package preferences

interface PreferencesRepository {
    suspend fun isEnabled(setting: String): Boolean

    suspend fun getLastSyncTime(): Long

    suspend fun loadSettings(): Any?

    suspend fun loadSetting(key: String): Any?

    suspend fun clearSetting(key: String)

    suspend fun getSettingValue(key: String, value: String): Int

    suspend fun setLastSyncTime(time: Long)
}
