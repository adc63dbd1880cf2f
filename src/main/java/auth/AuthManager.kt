package auth

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

/**
 * The signed-in session: the stored access token and the install date. A user is signed in while
 * a non-blank access token is stored.
 */
interface AuthManager {
    /** The stored access token, re-emitted on each change; null or empty when signed out. */
    val token: Flow<String?>

    suspend fun setDateInstalled(date: Instant)

    /** Emits the signed-in state each time the stored token changes (not the initial state). */
    fun observeSettings(): Flow<Boolean>

    fun isLoggedIn(): Boolean

    /** True while no access token is stored, so a temporary user has to be registered. */
    fun shouldRegisterTempUser(): Boolean
}
