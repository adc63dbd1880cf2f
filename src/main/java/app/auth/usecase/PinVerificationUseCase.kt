/*
 * Checks an email and PIN against the user repository on the weightProvider dispatcher. The result
 * goes to ConfigureUserAnalyticsUseCase before it is returned.
 */
package app.auth.usecase

import app.model5.UnitResult
import app.provider3.Providers
import usecase.UseCase
import app.domain.repository.UserRepository

class PinVerificationUseCase(
    dispatcherProvider: Providers,
    private val userRepository: UserRepository,
    private val updateDataUseCase: ConfigureUserAnalyticsUseCase,
    private val isUserAnonymousUseCase: IsUserAnonymousUseCase,
    private val isUserTempUseCase: IsUserTempUseCase
) : UseCase<UnitResult, PinVerificationUseCase.PinParams>(dispatcherProvider.weightProvider) {

    override suspend fun execute(params: PinParams): UnitResult {
        // verifyPin is used for an anonymous user, or for a temp user when params.isTemp is true.
        // Any other user, including a temp user with isTemp false, goes to login.
        // isUserTempUseCase runs only when the anonymous check is false.
        val result = if (isUserAnonymousUseCase() || (isUserTempUseCase() && params.isTemp)) {
           userRepository.verifyPin(params.email, params.pin, params.isTemp)
        } else {
            userRepository.login(params.email, params.pin, params.isTemp)
        }

        updateDataUseCase.execute(result)
        return result
    }

    class PinParams(val email: String, val pin: String, val isTemp: Boolean)
}
