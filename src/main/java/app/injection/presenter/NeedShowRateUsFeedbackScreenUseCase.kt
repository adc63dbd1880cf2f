/*
 * Returns true when the account API's hasSubscription reports false, and false otherwise; nothing
 * is cached between calls.
 */
package app.injection.presenter

import app.provider3.Providers
import usecase.SuspendUseCase
import data.api.services.AccountApi

class NeedShowRateUsFeedbackScreenUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : SuspendUseCase<Boolean>(
    dispatcherProvider.weightProvider
) {
    override suspend fun execute(): Boolean {
        return !userRepository.hasSubscription()
    }
}
