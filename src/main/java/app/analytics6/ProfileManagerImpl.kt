/*
 * Subscribes to profile updates when constructed and keeps the latest value in a volatile field
 * that getProfile returns. initialize cancels that subscription, clears the cached value and
 * subscribes again, so getProfile returns null until the new stream emits.
 */
package app.analytics6

import app.model4.UserProfile
import app.provider3.Providers
import data.api.services.AccountApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.ErrorLogger

/**
 * Keeps the latest profile from [AccountApi.getUserProfileUpdates] so callers can read it without
 * suspending.
 */
class ProfileManagerImpl(
    private val userRepository: AccountApi,
    dispatcherProvider: Providers,
) : AppsFlyerSetup {

    /**
     * With SupervisorJob, a failed collection does not cancel the scope, so a later subscribe can
     * still launch in it.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.weightProvider)

    @Volatile
    private var current: UserProfile? = null

    private var updates: Job? = null

    init {
        subscribe()
    }

    @Synchronized
    override fun initialize() {
        updates?.cancel()
        // Cleared before resubscribing, so the value from the cancelled stream is not served while
        // waiting for the new one.
        current = null
        subscribe()
    }

    override fun getProfile(): UserProfile? = current

    private fun subscribe() {
        updates = userRepository.getUserProfileUpdates()
            .onEach { current = it }
            .catch { ErrorLogger.log(it) }
            .launchIn(scope)
    }
}
