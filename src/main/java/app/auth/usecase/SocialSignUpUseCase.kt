/*
 * Signs up with a social account, or links one, and then reports the outcome. execute picks
 * sign-up or linking, passes the result to trackAnalytics and then to the configure use case, and
 * returns it unchanged. Analytics errors are logged and swallowed. Cancellation is rethrown.
 */
package app.auth.usecase

import analytics.usecases.TrackUserAnalyticsIdsUseCase
import app.model5.ApiError
import app.model5.UnitResult
import app.provider3.Providers
import analytics.Analytics
import app.domain.repository.UserRepository
import java.util.concurrent.CancellationException
import auth.SocialLoginType
import logging.ErrorLogger
import usecase.UseCase

class SocialSignUpUseCase(
    dispatcherProvider: Providers,
    private val userRepository: UserRepository,
    private val analytics: Analytics,
    private val trackUserAnalyticsIdsUseCase: TrackUserAnalyticsIdsUseCase,
    private val isUserAnonymousOrTempUseCase: IsUserAnonymousOrTempUseCase,
    private val updateDataAfterSignInUseCase: ConfigureUserAnalyticsUseCase,
) : UseCase<UnitResult, SocialSignUpUseCase.SocialSignUpParams>(dispatcherProvider.weightProvider) {

    override suspend fun execute(params: SocialSignUpParams): UnitResult {
        val socialSignUpType = params.socialLoginType
        val token = params.token
        // A user who is neither anonymous nor temporary signs up; an anonymous or
        // temporary user links the social account with the same type and token.
        val result = if (!isUserAnonymousOrTempUseCase()) {
            userRepository.signUpWithSocial(socialSignUpType, token)
        } else {
            userRepository.linkSocialAccount(socialSignUpType, token)
        }
        trackAnalytics(result)
        // Runs after tracking and gets the same result, whether it succeeded or failed.
        updateDataAfterSignInUseCase(result)
        return result
    }

    // A failed sign-up is only tracked when the email is already taken.
    private suspend fun trackAnalytics(result: UnitResult) {

        if (result is UnitResult.Failed) {
            // A failure that is not a validation error returns here without tracking.
            val error = result.apiError as? ApiError.ValidationError ?: return
            val isEmailAlreadyTaken =
                error.details?.any { validationItem ->
                    val validationItemWeight = validationItem.code
                    validationItemWeight == ApiError.ValidationDetail.Code.EmailAlreadyTaken
                } ?: false
            if (isEmailAlreadyTaken.not()) {
                return
            }
        }

        try {
            trackUserAnalyticsIdsUseCase.trackUserAnalyticsIds(analytics.getAnalyticsIds())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
    }

    class SocialSignUpParams(
        val token: String,
        val socialLoginType: SocialLoginType,
    )
}
