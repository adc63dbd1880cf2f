/*
 * Retrofit endpoints for analytics: sendAnalytics posts a UserAnalyticsIdApiModel as the request
 * body, and getUserProperties fetches user properties as a map of primitive values.
 */
package data.api

import app.json2.JsonPrimitiveValue
import com.veltelio.uniwell.core.analytics.data.api.models.UserAnalyticsIdApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AnalyticsApi {
    @POST("/api/mobile/service_provider/v1.0/analytic")
    suspend fun sendAnalytics(@Body body: UserAnalyticsIdApiModel)

    @GET("/api/mobile/service_provider/v1.0/gateway/user/properties")
    suspend fun getUserProperties(): Map<String, JsonPrimitiveValue>}
