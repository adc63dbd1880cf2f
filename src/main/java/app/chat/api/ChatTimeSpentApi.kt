/*
 * Declares a Retrofit suspend call that posts a ChatTimeSpentBodyApiModel as the JSON body to the
 * intercom activity path and returns an ApiResponse.
 */
package app.chat.api

import com.veltelio.uniwell.feature.chat.session.data.api.models.ChatTimeSpentBodyApiModel
import retrofit2.http.Body
import retrofit2.http.POST
import network.ApiResponse

interface ChatTimeSpentApi {

    @POST("/api/mobile/service_provider/v1.0/intercom/activity")
    suspend fun postActivity(
        @Body body: ChatTimeSpentBodyApiModel,
    ): ApiResponse<Any, Any>
}
