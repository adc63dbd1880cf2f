/*
 * Declares Retrofit suspend calls for the current fasting session: reading it, starting and ending
 * it on the v2.0 paths, and changing its start or goal date with PUT bodies. Only
 * getCurrentFasting returns data, wrapped in ApiResponse; the others return Unit.
 */
package app.fasting.api

import com.veltelio.uniwell.feature.fasting.current.api.model.FastingEndApiBody
import com.veltelio.uniwell.feature.fasting.current.api.model.FastingGoalApiBody
import com.veltelio.uniwell.feature.fasting.current.api.model.FastingInfoApiModel
import com.veltelio.uniwell.feature.fasting.current.api.model.FastingStartApiBody
import network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

public interface UserSource {
    @PUT("/api/mobile/service_provider/v1.0/fasting/current/goal-date")
    public suspend fun updateGoalDate(@Body body: FastingGoalApiBody)

    @GET("/api/mobile/service_provider/v1.0/fasting/current")
    public suspend fun getCurrentFasting(): ApiResponse<FastingInfoApiModel, Any>

    @PUT("/api/mobile/service_provider/v1.0/fasting/current/start-date")
    public suspend fun updateStartDate(@Body body: FastingStartApiBody)

    /**
     * Start and end use the v2.0 path prefix while reads and date updates use v1.0.
     */
    @POST("/api/mobile/service_provider/v2.0/fasting/end")
    public suspend fun endFasting(@Body body: FastingEndApiBody)

    @POST("/api/mobile/service_provider/v2.0/fasting/start")
    public suspend fun startFasting(@Body body: FastingStartApiBody)
}
