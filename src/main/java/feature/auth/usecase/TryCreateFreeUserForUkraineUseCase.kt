/*
 * Acts only when the billing state is Ukraine, and returns false for any other state. It passes
 * the token from getPushTokenUseCase to uploadAvatar, saves a successful value with setLanguage
 * and always refreshes the push token. It then rethrows a failure, or sets the free-user flag and
 * analytics property and returns true.
 */
package feature.auth.usecase

import analytics.Analytics
import analytics3.UserProperty
import app.provider3.Providers
import app.settings3.AppSettings
import app.billing.model.BillingState
import billing.usecases.GetBillingStateUseCase
import app.push.GetUserIdUseCase
import data.api.services.AccountApi
import app.push.repository.PushRepository
import usecase.SuspendUseCase

class TryCreateFreeUserForUkraineUseCase(
    private val getBillingCountryUseCase: GetBillingStateUseCase,
    private val getPushTokenUseCase: GetUserIdUseCase,
    private val userRepository: AccountApi,
    private val authManager: AppSettings,
    private val pushRepository: PushRepository,
    private val analytics: Analytics,
    dispatcherProvider: Providers
) : SuspendUseCase<Boolean>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): Boolean {
        val costsKey = getBillingCountryUseCase.invoke()
        if (costsKey != BillingState.Ukraine) return false
        val token = getPushTokenUseCase.invoke()
        val result = runCatching { userRepository.uploadAvatar(token) }.onSuccess { authManager.setLanguage(it) }
        // Push registration runs before a failed creation is rethrown
        pushRepository.refreshPushToken()
        result.getOrThrow()
        // The flag and property are set only after getOrThrow passed, so a failed call leaves both
        // untouched.
        userRepository.updateFreeUserFlag(true)
        analytics.setUserProperty(UserProperty.IsFreeUaProperty, true)
        return true
    }
}
