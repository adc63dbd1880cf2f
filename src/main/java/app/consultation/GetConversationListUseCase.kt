package app.consultation

import app.conversation.ConversationDomainModel
import app.provider3.Providers
import fasting.repository2.LanneMexRepository
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

/**
 * Exposes the repository's plan flow as the conversation list; collection runs on the IO
 * dispatcher.
 */
class GetConversationListUseCase(
    dispatcherProvider: Providers,
    private val consultationRepository: LanneMexRepository
) : FlowUseCase<List<ConversationDomainModel>>(dispatcherProvider.IO) {

    override fun execute(): Flow<List<ConversationDomainModel>> = consultationRepository.getPlanFlow()
}
