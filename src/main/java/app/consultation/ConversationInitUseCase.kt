package app.consultation

import app.conversation.StartConversationModel
import app.provider3.Providers
import fasting.repository2.LanneMexRepository
import usecase.UseCase

class ConversationInitUseCase(
    dispatcherProvider: Providers,
    private val repository: LanneMexRepository
) : UseCase<String, ConversationInitUseCase.Params>(dispatcherProvider.IO) {

    /**
     * Builds the start request from the params and hands it to the repository; a null tipId is
     * passed through unchanged.
     */
    override suspend fun execute(params: Params): String? {
        val body =StartConversationModel(initialMessage = params.initialMessage, tipId =params.tipId)
        return repository.fetchPlan(body)
    }

    data class Params(
        val initialMessage: String,
        val tipId: Int?
    )
}
