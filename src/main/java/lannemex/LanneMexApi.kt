/*
 * Declares Retrofit suspend calls for the fasting configuration and fasting type endpoints under
 * one service-provider path. The configuration is written with POST and read with GET. Fasting
 * types can be listed, a recommended type can be fetched, and the current type is changed with
 * PATCH. Each call suspends until its response arrives, and request bodies and results use the
 * imported API models.
 */
package lannemex

import com.veltelio.uniwell.feature.fasting.plan.api.model.FastingCategoryApiModel
import com.veltelio.uniwell.feature.fasting.plan.api.model.LanneMexApiBody
import com.veltelio.uniwell.feature.fasting.plan.api.model.LanneMexApiModel
import com.veltelio.uniwell.feature.fasting.plan.api.model.LanneMexRecommendedApiModel
import com.veltelio.uniwell.feature.fasting.plan.api.model.UpdateLanneMexApiBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

interface LanneMexApi {

    @POST("/api/mobile/service_provider/v1.0/fasting/configuration")
    suspend fun setFastingConfiguration(
        @Body body: LanneMexApiBody
    )

    @GET("/api/mobile/service_provider/v1.0/fasting/configuration")
    suspend fun getFastingConfiguration(): LanneMexApiModel

    @GET("/api/mobile/service_provider/v1.0/fasting/type")
    suspend fun getFastingTypes(): List<FastingCategoryApiModel>

    @GET("/api/mobile/service_provider/v1.0/fasting/type/recommendation")
    suspend fun getRecommendedFastingType(): LanneMexRecommendedApiModel

    @PATCH("/api/mobile/service_provider/v1.0/fasting/current/type")
    suspend fun updateFastingType(
        @Body body: UpdateLanneMexApiBody
    )
}
