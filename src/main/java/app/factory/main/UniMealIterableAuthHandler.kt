package app.factory.main

import app.logging.Logger
import data.api.services.AccountApi
import kotlinx.coroutines.runBlocking
import Qr.a_2
import Qr.b_2
import Qr.t_2

class UniMealIterableAuthHandler(private val userRepository: AccountApi) : t_2 {
    /**
     * This blocks the calling thread until the repository returns the current token.
     */
    override fun a(): String {
        Logger.i("IterableManager -> AuthHandler -> onAuthTokenRequested")
        val currentAuthToken =
            runBlocking { userRepository.setSyncEnabled(enabled = false) }
        return currentAuthToken
    }

    override fun b(authToken: String) {
        Logger.i("IterableManager -> AuthHandler -> onTokenRegistrationSuccessful")
    }

    override fun c(authFailure: a_2) {
        val failureReason = authFailure.a
        Logger.i("IterableManager -> AuthHandler -> onAuthFailure: $failureReason")

        // Only an expired token triggers a refresh; other failure reasons are just logged.
        if (failureReason == b_2.AUTH_TOKEN_EXPIRED) {
            Logger.i("IterableManager -> AuthHandler -> onAuthFailure: updating iterable token")
            // This blocks the calling thread until the refresh finishes.
            runBlocking { userRepository.setSyncEnabled(enabled = true) }
        }
    }
}
