/*
 * Signs in with a deep-link token and passes the result to ConfigureUserAnalyticsUseCase before
 * returning it.
 */
package app.auth.usecase

import app.model5.UnitResult
import app.provider3.Providers
import usecase.UseCase
import app.domain.repository.UserRepository

class SignInWithDeepLinkTokenUseCase(
    dispatcherProvider: Providers,
    private val userRepository: UserRepository,
    private val updateDataUseCase: ConfigureUserAnalyticsUseCase,
) : UseCase<UnitResult, SignInWithDeepLinkTokenUseCase.DeepLinkParams>(dispatcherProvider.weightProvider) {

    override suspend fun execute(params: DeepLinkParams): UnitResult {
        // also returns the login result unchanged, and analytics sees it whether it succeeded or
        // failed.
        return userRepository.loginWithToken(params.token).also {
            updateDataUseCase.execute(it)
        }
    }

    class DeepLinkParams(val token: String)

}
