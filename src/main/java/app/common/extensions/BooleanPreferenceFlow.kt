/*
 * Turns shared preferences into a cold flow of a Boolean. The flow emits a value as soon as it is
 * collected, and keeps a change listener registered only while it is being collected.
 */
package app.common.extensions

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun SharedPreferences.flow(
    reader: BooleanPreferenceReader,
    defaultValue: Boolean,
): Flow<Boolean> = callbackFlow {
    val listener = SharedPreferencesListener(
        reader = reader,
        preferences = this@flow,
        defaultValue = defaultValue,
        producer = this
    )

    // The value is emitted before the listener is registered, so collectors get a value without
    // waiting for a change. This first read always uses the chat_onboarding_complete key.
    trySendBlocking(reader(this@flow, "chat_onboarding_complete", defaultValue))
    registerOnSharedPreferenceChangeListener(listener)

    // Unregisters when the collector cancels, so the listener does not outlive the flow.
    awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
}
