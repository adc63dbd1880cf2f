/*
 * Use case whose execute returns the QuizWeightLossData from AccountApi.refreshSession; the
 * dispatcher provider is passed to the SuspendUseCase base.
 */
package app.user

import app.provider3.Providers
import app.quiz.QuizWeightLossData
import data.api.services.AccountApi
import usecase.SuspendUseCase

class UserProfileFlow(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : SuspendUseCase<QuizWeightLossData>(dispatcherProvider) {
    override suspend fun execute(): QuizWeightLossData {
        return userRepository.refreshSession()
    }
}
