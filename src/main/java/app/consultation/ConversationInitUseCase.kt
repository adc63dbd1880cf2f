/*
 * Starts a new conversation by wrapping the initial message and optional tip id into a
 * StartConversationModel and returning the string that the repository's startConversation yields.
 */
package app.consultation

import app.conversation.StartConversationModel
import app.provider3.Providers
import conversationdomain.ConversationRepository
import usecase.UseCase

class ConversationInitUseCase(
    dispatcherProvider: Providers,
    private val repository: ConversationRepository
) : UseCase<String, ConversationInitUseCase.Params>(dispatcherProvider.weightProvider) {

    override suspend fun execute(params: Params): String {
        val body =StartConversationModel(message = params.initialMessage, tipId =params.tipId)
        return repository.startConversation(body)
    }

    /**
     * tipId may be null and is passed to the model unchanged.
     */
    data class Params(
        val initialMessage: String,
        val tipId: Int?
    )
}
