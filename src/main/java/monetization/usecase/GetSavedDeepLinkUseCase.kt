/*
 * Returns whatever the config store's getToken yields, unchanged; the result type is nullable, so
 * callers must handle null.
 */
package monetization.usecase

import app.config3.ConfigStore
import app.provider3.Providers
import usecase.SuspendUseCase

class GetSavedDeepLinkUseCase(
    private val monetizationRepository: ConfigStore,
    dispatcherProvider: Providers
) : SuspendUseCase<String?>(
    dispatcherProvider.weightProvider
) {
    override suspend fun execute(): String? {
        return monetizationRepository.getToken()
    }
}
