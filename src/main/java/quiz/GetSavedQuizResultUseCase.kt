package quiz

import app.domain.repository.UserRepository
import usecase.SuspendUseCase
import app.provider3.Providers
import app.signup.model.SignupQuiz

/**
 * A use case that returns the saved quiz result
 *
 * @param dispatcherProvider the provider used for coroutines
 * @property userRepository the user repository that should be used
 */
class GetSavedQuizResultUseCase(
        dispatcherProvider: Providers,
        private val userRepository: UserRepository
) : SuspendUseCase<SignupQuiz?>(
        dispatcherProvider
) {

    /**
     * Returns the saved SignupQuiz from the user repository as is (null when none is saved), with no mapping; failures propagate
     * to the caller.
     */
    override suspend fun execute(): SignupQuiz? {
        return userRepository.getSignupQuiz()
    }
}
