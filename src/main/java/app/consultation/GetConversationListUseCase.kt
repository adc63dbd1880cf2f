package app.consultation

import app.conversation.ConversationDomainModel
import app.provider3.Providers
import conversationdomain.ConversationRepository
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

/**
 * Exposes the repository's conversation flow as the conversation list; collection runs on the IO
 * dispatcher.
 */
class GetConversationListUseCase(
    dispatcherProvider: Providers,
    private val consultationRepository: ConversationRepository
) : FlowUseCase<List<ConversationDomainModel>>(dispatcherProvider.weightProvider) {

    override fun execute(): Flow<List<ConversationDomainModel>> = consultationRepository.subscribeConversations()
}
