// Stand-in: Iterable Android SDK (not served by Maven Central): the app's source of JWT auth tokens.
package com.iterable.iterableapi

interface IterableAuthHandler {
    fun onAuthTokenRequested(): String?
    fun onTokenRegistrationSuccessful(authToken: String)
    fun onAuthFailure(authFailure: AuthFailure)
}
