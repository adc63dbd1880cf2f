/*
 * Passes the given string straight to the config store's saveToken and returns nothing, with no
 * checks on the value.
 */
package monetization.usecase

import app.config3.ConfigStore
import app.provider3.Providers
import usecase.UseCase

class SaveDeferredDeepLinkUseCase(
    private val monetizationRepository: ConfigStore,
    dispatcherProvider: Providers
) : UseCase<Unit, String>(
    dispatcherProvider.weightProvider
) {
    override suspend fun execute(params: String) {
        monetizationRepository.saveToken(params)
    }
}
