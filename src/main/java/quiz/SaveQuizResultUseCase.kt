package quiz

import data.api.services.AccountApi
import usecase.UseCase
import app.provider3.Providers
import app.signup.model.SignupQuiz

/**
 * A use case that saves the quiz result
 *
 * @param dispatcherProvider the provider used for coroutines
 * @property userRepository the user repository that should be used
 */
class SaveQuizResultUseCase(
        dispatcherProvider: Providers,
        private val userRepository: AccountApi
) : UseCase<Unit, SaveQuizResultUseCase.Params>(
        dispatcherProvider
) {

    /**
     * Wraps the quiz result so it fits the single-parameter UseCase contract.
     */
    class Params constructor(val quizResult: SignupQuiz)

    /**
     * Hands the given quiz result to the account API's saveSignupQuiz and returns nothing; exceptions
     * are not caught here.
     */
    override suspend fun execute(params: Params) {
        userRepository.saveSignupQuiz(params.quizResult)
    }
}
