/*
 * Suspending use case that returns the repository's Intercom auth data, giving the base class
 * dispatcherProvider.weightProvider.
 */
package app.usecase

import app.intercom.auth.IntercomAuthModel
import app.provider3.Providers
import intercomauth.IntercomAuthRepository
import usecase.SuspendUseCase

class LoadContentUseCase(
    dispatcherProvider: Providers,
    private val repository: IntercomAuthRepository,
) : SuspendUseCase<IntercomAuthModel>(dispatcherProvider.weightProvider) {
    override suspend fun execute(): IntercomAuthModel = repository.getAuthData()
}
