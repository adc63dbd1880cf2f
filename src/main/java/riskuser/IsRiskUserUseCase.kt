/*
 * Returns the Boolean from AccountApi.fetchAccountInfo as the risk-user answer, run through
 * SuspendUseCase on the weightProvider dispatcher.
 */
package riskuser

import app.provider3.Providers
import data.api.services.AccountApi
import usecase.SuspendUseCase

class IsRiskUserUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : SuspendUseCase<Boolean>(
    dispatcherProvider.weightProvider
) {
    override suspend fun execute(): Boolean {
        return userRepository.fetchAccountInfo()
    }
}
