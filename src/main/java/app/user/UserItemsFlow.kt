/*
 * Use case whose execute returns the question list from AccountApi.fetchSyncState; the dispatcher
 * provider goes to the SuspendUseCase base.
 */
package app.user

import app.provider3.Providers
import app.quiz.Question
import data.api.services.AccountApi
import usecase.SuspendUseCase

class UserItemsFlow(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : SuspendUseCase<List<Question>>(dispatcherProvider) {
    override suspend fun execute(): List<Question> {
        return userRepository.fetchSyncState()
    }
}
