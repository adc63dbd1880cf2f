/*
 * Finishes an email sign-up by calling one of two account API methods, depending on the user's
 * state. The API result is returned unchanged.
 */
package app.auth.usecase

import app.model5.UnitResult
import app.provider3.Providers
import usecase.UseCase
import data.api.services.AccountApi

class EmailSignUpUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi,
    private val isUserAnonymousOrTempUseCase: IsUserAnonymousOrTempUseCase
) : UseCase<UnitResult, EmailSignUpUseCase.EmailSignUpParams>(dispatcherProvider.weightProvider) {

    override suspend fun execute(parameters: EmailSignUpParams): UnitResult {
        // True means removeDevice(email). False means setNotificationsEnabled(email,
        // newsletterOptIn).
        return if (isUserAnonymousOrTempUseCase.invoke()) {
            // User is anonymous or temporary.
            userRepository.removeDevice(parameters.email)
        } else {
            userRepository.setNotificationsEnabled(parameters.email, parameters.newsletterOptIn)
        }
    }

    /**
     * newsletterOptIn is used only on the false branch.
     */
    class EmailSignUpParams(val email: String, val newsletterOptIn: Boolean)
}
