package quiz

import app.domain.repository.UserRepository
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
        private val userRepository: UserRepository
) : SuspendUseCase<Unit>(
        dispatcherProvider
) {

    /**
     * Clears the saved signup quiz in the user repository; any exception it throws reaches the caller.
     */
    override suspend fun execute() {
        userRepository.clearSignupQuiz()
    }
}
