package intercomauth

import app.intercom.auth.IntercomAuthModel

/**
 * The Intercom sign-in data of the signed-in user.
 */
interface IntercomAuthRepository {
    suspend fun getAuthData(): IntercomAuthModel
}
