/*
 * Reports chat time spent to the server by wrapping the integer in a request body and posting it
 * through ChatTimeSpentApi.
 */
package app.chat.session

import app.chat.api.ChatTimeSpentApi
import com.veltelio.uniwell.feature.chat.session.data.api.models.ChatTimeSpentBodyApiModel
import network.ApiResponse

class ChatSessionRemoteDataSource(
    private val chatSessionNetworkApi: ChatTimeSpentApi
) : RemoteChatSessionDataSource {

    /**
     * True only for an ApiResponse.Success result; every other response yields false.
     */
    override suspend fun sendChatTimeSpent(timeSpent: Int): Boolean {
        val body = ChatTimeSpentBodyApiModel(timeSpent)
        // Only the type of the response is checked, and no response data is read.
        val result = chatSessionNetworkApi.postActivity(body)
        return result is ApiResponse.Success
    }

}
