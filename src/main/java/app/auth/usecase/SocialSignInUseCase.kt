package app.auth.usecase

import auth.SocialLoginType
import app.model5.UnitResult
import app.provider3.Providers
import usecase.UseCase
import app.domain.repository.UserRepository

class SocialSignInUseCase(
    dispatcherProvider: Providers,
    private val userRepository: UserRepository,
    private val updateDataUseCase: ConfigureUserAnalyticsUseCase,
) : UseCase<UnitResult, SocialSignInUseCase.SocialSignInParams>(dispatcherProvider.weightProvider) {

    /**
     * The provider type and token go to loginWithSocial; the result is handed to analytics before being
     * returned, even when it is a failure.
     */
    override suspend fun execute(params: SocialSignInParams): UnitResult {
        return userRepository.loginWithSocial(params.socialLoginType, params.token).also {
            updateDataUseCase.execute(it)
        }
    }

    class SocialSignInParams(val token: String, val socialLoginType: SocialLoginType)
}
