/*
 * Reads the access token from one SharedPreferences store and turns its changes into flows. The
 * signed-in checks and the flows all read the same key, so a write under that key changes all of
 * them.
 */
package auth

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Instant

/**
 * [AuthManager] over the secured preferences, where the access token is kept under "token" (the
 * key that the settings repository writes on login and clears on logout).
 */
class PreferencesAuthManager(private val securedPreferences: SharedPreferences) : AuthManager {

    private fun readToken(): String? = securedPreferences.getString(KEY_TOKEN, null)

    /**
     * Emits the current token first, then again each time the token key changes. The listener is
     * removed when collection stops, so each collector registers and owns its own listener.
     */
    override val token: Flow<String?> = callbackFlow {
        trySend(readToken())
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == KEY_TOKEN) trySend(readToken())
        }
        securedPreferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { securedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    override suspend fun setDateInstalled(date: Instant) {
        securedPreferences.edit { putLong(KEY_DATE_INSTALLED, date.toEpochMilliseconds()) }
    }

    /**
     * Null and blank both count as signed out. distinctUntilChanged drops repeats, such as one
     * token replaced by another, and drop(1) skips the state from the first emission.
     */
    override fun observeSettings(): Flow<Boolean> =
        token.map { !it.isNullOrBlank() }.distinctUntilChanged().drop(1)

    override fun isLoggedIn(): Boolean = !readToken().isNullOrBlank()

    override fun shouldRegisterTempUser(): Boolean = readToken().isNullOrBlank()

    companion object {
        const val KEY_TOKEN = "token"
        const val KEY_DATE_INSTALLED = "date_installed"
    }
}
