/*
 * Gets an id from getPushTokenUseCase and passes it to userRepository.uploadPhoto. A successful
 * result is stored through authManager.setLanguage. pushRepository.refreshPushToken then runs
 * whatever the upload's outcome, and any upload failure is thrown only after that.
 */
package app.usecase.promo

import app.provider3.Providers
import app.push.GetUserIdUseCase
import app.settings3.AppSettings
import data.api.services.AccountApi
import app.push.repository.PushRepository
import usecase.SuspendUseCase

/**
 * Creates a promo access user.
 */
class CreatePromoAccessUserUseCase(
    private val getPushTokenUseCase: GetUserIdUseCase,
    private val userRepository: AccountApi,
    private val authManager: AppSettings,
    private val pushRepository: PushRepository,
    dispatcherProvider: Providers
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    override suspend fun execute() {
        val userId = getPushTokenUseCase.invoke()
        // runCatching holds back an upload failure so that refreshPushToken still runs before the
        // failure is rethrown.
        val result = runCatching { userRepository.uploadPhoto(userId) }

        if (result.isSuccess) {
            authManager.setLanguage(result.getOrThrow())
        }

        pushRepository.refreshPushToken()

        result.getOrThrow()
    }
}
