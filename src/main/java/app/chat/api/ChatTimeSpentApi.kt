package app.chat.api

import com.veltelio.uniwell.feature.chat.session.data.api.models.ChatTimeSpentBodyApiModel
import cv.a_2
import cv.o_2
import t8.ApiResponse

/**
 * Retrofit-style interface; the single-letter annotations are used as they stand and are not
 * interpreted here.
 */
interface ChatTimeSpentApi {

    @o_2("/api/mobile/service_provider/v1.0/intercom/activity")
    suspend fun postActivity(
        @a_2 body: ChatTimeSpentBodyApiModel,
    ): ApiResponse<Any, Any>
}
