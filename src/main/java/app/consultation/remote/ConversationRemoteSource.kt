package app.consultation.remote

import kotlinx.coroutines.flow.Flow

interface ConversationRemoteSource {

    suspend fun fetchLastConversationId(): Result<String?>

    /**
     * Unlike sendMessage and rateDishes, creation wraps the event stream in a Result so a failed
     * start can be reported.
     */
    suspend fun createConversation(
        messageText: String,
        apiVersion: String,
        tipId: String
    ): Result<Flow<SseEvent>>

    suspend fun sendMessage(conversation: String, messageText: String, apiVersion: String): Flow<SseEvent>
    suspend fun rateDishes(conversation: String, messageText: String, apiVersion: String): Flow<SseEvent>
}
