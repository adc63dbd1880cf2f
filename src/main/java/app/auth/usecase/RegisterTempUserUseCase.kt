/*
 * Sends a temporary user's account details, then registers that user for push notifications.
 * execute reads the quiz type, push token and saved deep link and passes them to
 * updateAccountDetails. Because the calls run in sequence, the push step starts only after that
 * update returns.
 */
package app.auth.usecase

import app.provider3.Providers
import app.push.GetUserIdUseCase
import app.push.PushNotificationsAllowedUseCase
import usecase.SuspendUseCase
import data.api.services.AccountApi
import java.time.ZoneId
import monetization.usecase.GetQuizTypeUseCase
import monetization.usecase.GetSavedDeepLinkUseCase

class RegisterTempUserUseCase(
    private val userRepository: AccountApi,
    private val getQuizTypeUseCase: GetQuizTypeUseCase,
    private val getPushTokenUseCase: GetUserIdUseCase,
    private val getDeferredDeepLinkUseCase: GetSavedDeepLinkUseCase,
    private val pushNotificationsAllowedUseCase: PushNotificationsAllowedUseCase,
    dispatcherProvider: Providers,
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    override suspend fun execute() {
        val quizType = getQuizTypeUseCase()
        val pushToken = getPushTokenUseCase()
        val deepLink = getDeferredDeepLinkUseCase()
        userRepository.updateAccountDetails(quizType.type, pushToken, deepLink)

        // The same push token sent with the account details is reused here, paired with the time
        // zone.
        val params = PushNotificationsAllowedUseCase.PushParams(
            token = pushToken,
            timeZone = ZoneId.systemDefault()
        )
        pushNotificationsAllowedUseCase(params)
    }
}
