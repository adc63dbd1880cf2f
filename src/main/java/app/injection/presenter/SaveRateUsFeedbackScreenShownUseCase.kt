/*
 * Calls clearSession on the account API and returns Unit; execute takes no input and passes
 * nothing else along.
 */
package app.injection.presenter

import app.provider3.Providers
import usecase.SuspendUseCase
import data.api.services.AccountApi

class SaveRateUsFeedbackScreenShownUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : SuspendUseCase<Unit>(
    dispatcherProvider.weightProvider
) {
    override suspend fun execute() {
        userRepository.clearSession()
    }
}
