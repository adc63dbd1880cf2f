/*
 * Wraps shared preferences for long values; writes and removals use commit, which saves
 * synchronously, and putLongValue returns whether the write succeeded.
 */
package app.monitoring

import android.content.SharedPreferences

class PreferencesStore(private val sharedPreferences: SharedPreferences) {

    fun getLongValue(key: String, defaultValue: Long): Long =
        sharedPreferences.getLong(key, defaultValue)

    fun putLongValue(value: Long, key: String): Boolean =
        sharedPreferences.edit().putLong(key, value).commit()

    fun removeKey(key: String) {
        sharedPreferences.edit().remove(key).commit()
    }
}
