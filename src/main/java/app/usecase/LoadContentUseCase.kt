package app.usecase

import app.intercom.auth.IntercomAuthModel
import app.provider3.Providers
import usecase.SuspendUseCase

/**
 * Loads the Intercom auth model from the repository on the dispatcher from getWeightProvider.
 */
class LoadContentUseCase(
    dispatcherProvider: Providers,
    private val repository: app.usecase.ContentRepository,
) : SuspendUseCase<IntercomAuthModel>(dispatcherProvider.weightProvider) {
    override suspend fun execute(): IntercomAuthModel = repository.fetchAuthModel()
}
