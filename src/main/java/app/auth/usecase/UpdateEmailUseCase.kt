/*
 * Passes the new email and newsletter choice straight to the account API's updateEmail. It returns
 * that call's result with no checks of the user's state or the input.
 */
package app.auth.usecase

import app.model5.UnitResult
import app.provider3.Providers
import usecase.UseCase
import data.api.services.AccountApi

class UpdateEmailUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : UseCase<UnitResult, UpdateEmailUseCase.UpdateEmailParams>(dispatcherProvider.weightProvider) {

    override suspend fun execute(parameters: UpdateEmailParams): UnitResult {
        return userRepository.updateEmail(parameters.email, parameters.newsletterOptIn)
    }

    class UpdateEmailParams(val email: String, val newsletterOptIn: Boolean)
}
