/*
 * Reads a Boolean preference by key, returning the given default when the key is absent.
 */
package app.common.extensions

import android.content.SharedPreferences

class BooleanPreferenceReader : (SharedPreferences, String, Boolean) -> Boolean {
    override fun invoke(preferences: SharedPreferences, k: String, defaultValue: Boolean) =
        preferences.getBoolean(k, defaultValue)
}
