package app.consultation

import app.provider3.Providers
import fasting.repository2.LanneMexRepository
import usecase.SuspendUseCase

/**
 * Returns the conversation id of the first plan snapshot, or null when the snapshot list is empty.
 */
class GetLastConversationIdUseCase(
    dispatcherProvider: Providers,
    private val repository: LanneMexRepository
) : SuspendUseCase<String?>(dispatcherProvider.IO) {

    override suspend fun execute(): String? {
        return repository.fetchPlanSnapshot().firstOrNull()?.conversationId
    }
}
