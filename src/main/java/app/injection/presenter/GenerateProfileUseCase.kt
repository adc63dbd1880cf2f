/*
 * Submits the signup quiz answers: execute passes GenerateProfileParams.quizResult to the account
 * API's submitSignupQuiz and returns Unit, ignoring any value that call gives back.
 */
package app.injection.presenter

import app.provider3.Providers
import app.signup.model.SignupQuiz
import usecase.UseCase
import data.api.services.AccountApi

class GenerateProfileUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : UseCase<Unit, GenerateProfileUseCase.GenerateProfileParams>(
    dispatcherProvider.weightProvider
) {
    class GenerateProfileParams(
        val quizResult: SignupQuiz
    )

    override suspend fun execute(params: GenerateProfileParams) {
        userRepository.submitSignupQuiz(params.quizResult)
    }
}
