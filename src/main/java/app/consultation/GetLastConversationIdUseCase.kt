package app.consultation

import app.provider3.Providers
import conversationdomain.ConversationRepository
import usecase.SuspendUseCase

/**
 * Returns the conversation id of the first conversation, or null when the list is empty.
 */
class GetLastConversationIdUseCase(
    dispatcherProvider: Providers,
    private val repository: ConversationRepository
) : SuspendUseCase<String?>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): String? {
        return repository.getConversations().firstOrNull()?.conversationId
    }
}
