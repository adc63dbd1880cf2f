package app.factory.main

import logging.Logger
import data.api.services.AccountApi
import kotlinx.coroutines.runBlocking
import com.iterable.iterableapi.AuthFailure
import com.iterable.iterableapi.AuthFailureReason
import com.iterable.iterableapi.IterableAuthHandler

class UniMealIterableAuthHandler(private val userRepository: AccountApi) : IterableAuthHandler {
    /**
     * This blocks the calling thread until the repository returns the current token.
     */
    override fun onAuthTokenRequested(): String {
        Logger.i("IterableManager -> AuthHandler -> onAuthTokenRequested")
        val currentAuthToken =
            runBlocking { userRepository.setSyncEnabled(enabled = false) }
        return currentAuthToken
    }

    override fun onTokenRegistrationSuccessful(authToken: String) {
        Logger.i("IterableManager -> AuthHandler -> onTokenRegistrationSuccessful")
    }

    override fun onAuthFailure(authFailure: AuthFailure) {
        val failureReason = authFailure.failureReason
        Logger.i("IterableManager -> AuthHandler -> onAuthFailure: $failureReason")

        // Only an expired token triggers a refresh; other failure reasons are just logged.
        if (failureReason == AuthFailureReason.AUTH_TOKEN_EXPIRED) {
            Logger.i("IterableManager -> AuthHandler -> onAuthFailure: updating iterable token")
            // This blocks the calling thread until the refresh finishes.
            runBlocking { userRepository.setSyncEnabled(enabled = true) }
        }
    }
}
