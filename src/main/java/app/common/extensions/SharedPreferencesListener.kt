/*
 * A preference listener pushes the current boolean of one fixed key into a producer's channel each
 * time that key changes, and ignores all other keys.
 */
package app.common.extensions

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Sends the re-read flag into the flow of [SharedPreferences.flow] whenever its key changes.
 */
class SharedPreferencesListener(
    private val reader: BooleanPreferenceReader,
    private val preferences: SharedPreferences,
    private val defaultValue: Boolean,
    private val producer: ProducerScope<Boolean>,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == KEY) {
            // The value is re-read from the held preferences, with defaultValue as the fallback.
            // trySendBlocking holds the calling thread until the channel takes the value or
            // closes.
            producer.trySendBlocking(reader(preferences, KEY, defaultValue))
        }
    }

    private companion object {
        const val KEY = "chat_onboarding_complete"
    }
}
