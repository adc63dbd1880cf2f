package quiz

import data.api.services.AccountApi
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
        private val userRepository: AccountApi
) : SuspendUseCase<SignupQuiz>(
        dispatcherProvider
) {

    /**
     * Returns the SignupQuiz from the account API call as is, with no mapping; failures propagate
     * to the caller.
     */
    override suspend fun execute(): SignupQuiz {
        return userRepository.clearCache()
    }
}
