package quiz

import data.api.services.AccountApi
import usecase.SuspendUseCase
import app.provider3.Providers

/**
 * A use case that deletes the saved quiz result
 *
 * @param dispatcherProvider the provider used for coroutines
 * @property userRepository the user repository that should be used
 */
class DeleteSavedQuizResultUseCase(
        dispatcherProvider: Providers,
        private val userRepository: AccountApi
) : SuspendUseCase<Unit>(
        dispatcherProvider
) {

    /**
     * Runs resetOnboarding on the account API; any exception it throws reaches the caller.
     */
    override suspend fun execute() {
        userRepository.resetOnboarding()
    }
}
