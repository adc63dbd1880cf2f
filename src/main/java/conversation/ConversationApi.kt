/*
 * Retrofit endpoints for listing conversations and starting one; each suspending call returns the
 * deserialized body, and the leading slash makes both paths resolve from the base URL's host.
 */
package conversation

import com.veltelio.uniwell.feature.consultation.conversation.um.data.api.model.ConversationApiModel
import com.veltelio.uniwell.feature.consultation.conversation.um.data.api.model.StartConversationBodyApiModel
import com.veltelio.uniwell.feature.consultation.conversation.um.data.api.model.StartConversationResponseApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ConversationApi {
    @GET("/api/mobile/service_provider/v2.0/intercom/conversations")
    suspend fun fetchConversations(): List<ConversationApiModel>

    /**
     * The body object is serialized as the request payload.
     */
    @POST("/api/mobile/service_provider/v2.0/intercom/conversation")
    suspend fun createConversation(@Body body: StartConversationBodyApiModel): StartConversationResponseApiModel
}
