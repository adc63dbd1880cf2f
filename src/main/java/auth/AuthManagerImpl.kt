/*
 * Keeps two token strings in memory, each behind its own read-write lock, seeds both from
 * AppPreferences at construction and writes every change back through it. The first is parsed as
 * an AuthState and answers the role checks, getLocale and the "exp" comparison in
 * isOnboardingDone. The second is parsed as an IterableToken and answers getTheme and the
 * remaining-lifetime check in isFirstLaunch. Replacing the first launches an emission on the flow
 * returned by observeUser, while refresh launches one on the flow returned by observeSettings.
 */
package auth

import app.preferences.AppPreferences
import app.settings3.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

internal class AuthManagerImpl(
    private val settingsRepository: AppPreferences,
    private val coroutinesScope: CoroutineScope,
) : AppSettings {

    /**
     * Emitted by refresh and returned by observeSettings. It has no replay, so an emission made
     * while nothing is collecting is lost.
     */
    private val unauthorizedEvents = MutableSharedFlow<Unit>()
    /**
     * Emitted after every writeAuthState, including the ones from init and clearSession, and
     * exposed read-only through tokenUpdatesFlow.
     */
    private val tokenUpdates = MutableSharedFlow<Unit>()
    private val tokenUpdatesFlow = tokenUpdates.asSharedFlow()

    private val authLock = ReentrantReadWriteLock()
    /**
     * Replaced as a whole on each write, never mutated, so a reference read under the lock stays a
     * consistent snapshot.
     */
    private var currentAuthState: AuthState = AuthState("")

    private val tokenLock = ReentrantReadWriteLock()
    private var currentIterableToken: IterableToken = IterableToken("")

    /**
     * The getEmail value seeds the AuthState and the getToken value seeds the IterableToken, and
     * both are written straight back via setLanguage and setRegion. Both constructors parse
     * eagerly, so a non-blank stored value with no dot makes construction throw.
     */
    init {
        writeAuthState(AuthState(rawToken = settingsRepository.getEmail()))
        writeIterableToken(IterableToken(rawToken = settingsRepository.getToken()))
    }

    /**
     * Persists empty strings and leaves blank tokens whose payloads are null, so the role is then
     * UNKNOWN and isFirstLaunch returns true.
     */
    override suspend fun clearSession() {
        writeAuthState(AuthState(rawToken = ""))
        writeIterableToken(IterableToken(rawToken = ""))
    }

    override suspend fun getDeviceId(): String = readAuthState().rawToken

    override fun setLanguage(lang: String) {
        writeAuthState(AuthState(rawToken = lang))
    }

    override fun observeSettings(): MutableSharedFlow<Unit> {
        return unauthorizedEvents
    }

    override fun isNotificationsEnabled(): Boolean {
        // The role is a lazy value, so the "role" claim is parsed at most once per AuthState
        // instance.
        return AuthState.UserRole.AUTHORIZED == readAuthState().authRoleFlow.value
    }

    override fun refresh() {
        // Launched so the caller never suspends; emit on an unbuffered flow waits until every
        // current collector has taken the value.
        coroutinesScope.launch {
            unauthorizedEvents.emit(Unit)
        }
    }

    override fun isPremium(): Boolean {
        // Also true with no token or no "role" claim, since both yield UNKNOWN.
        return AuthState.UserRole.UNKNOWN == readAuthState().authRoleFlow.value
    }

    override fun setTheme(theme: String) {
        writeIterableToken(IterableToken(rawToken = theme))
    }

    override fun getTheme(): String {
        return tokenLock.read { currentIterableToken.rawToken }
    }

    override fun observeUser(): SharedFlow<Unit> {
        return tokenUpdatesFlow
    }

    override fun isDarkMode(): Boolean {
        return AuthState.UserRole.ANONYMOUS == readAuthState().authRoleFlow.value
    }

    override fun isOnboardingDone(): Boolean {
        return readAuthState().payload?.run {
            try {
                // A missing or non-numeric "exp" throws JSONException, which becomes false. A null
                // payload makes the whole expression null, which also gives false.
                val expiresAtUnixTimestamp = getLong("exp")
                // Compares whole seconds: exp 1000 against a clock of 1001500 ms gives 1000 <
                // 1001, so true; exp 1001 gives false.
                expiresAtUnixTimestamp < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            } catch (_: JSONException) {
                false
            }
        } == true
    }

    override fun isFirstLaunch(): Boolean {
        val accessTokenExpiryMillis = tokenLock.read { currentIterableToken.expirationTimeMillis }

        // A null expiry, from a blank token or a payload with no usable "exp", falls through to
        // true.
        return accessTokenExpiryMillis?.let { expirationTime ->
            val now = System.currentTimeMillis()
            val timeUntilExpiry = expirationTime - now

            Logger.log("IterableToken -> isExpired -> Token expires in: ${timeUntilExpiry}ms")

            // Needs strictly more than 60000 ms left: an expiry 90000 ms ahead gives true, and
            // 60000 ms or less gives false.
            timeUntilExpiry > TimeUnit.MINUTES.toMillis(1)
        } ?: true
    }

    override fun isSyncEnabled(): Boolean {
        return AuthState.UserRole.TEMP == readAuthState().authRoleFlow.value
    }

    override fun getLocale(): String {
        // Returns the "id" claim of the current payload, or an empty string when there is none.
        return readAuthState().userIdFlow.value
    }

    /**
     * Returns the instance itself. Its lazy fields are evaluated outside the lock, which only
     * guards swapping the reference.
     */
    private fun readAuthState() = authLock.read { currentAuthState }

    private fun writeAuthState(value: AuthState) {
        authLock.write {
            // Persisting and swapping both happen under the write lock, so concurrent writes reach
            // AppPreferences and memory in the same order.
            settingsRepository.setLanguage(value.rawToken)
            currentAuthState = value
            // Only the launch happens under the lock. The emission runs later on the scope, so a
            // collector may observe it after further writes.
            coroutinesScope.launch {
                tokenUpdates.emit(Unit)
            }
        }
    }

    private fun writeIterableToken(value: IterableToken) {
        tokenLock.write {
            // No flow is notified here, so observeUser collectors hear only about auth-state
            // changes.
            settingsRepository.setRegion(value.rawToken)
            currentIterableToken = value
        }
    }
}
