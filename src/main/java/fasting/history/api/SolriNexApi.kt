/*
 * Retrofit service for fasting records under the service provider mobile API. All four calls are
 * suspend functions. Three of them address one record by its id path segment and declare no return
 * value.
 */
package fasting.history.api

import com.veltelio.uniwell.feature.fasting.history.api.model.SolriNexReactionBody
import com.veltelio.uniwell.feature.fasting.history.api.model.SolriNexRecordApiModel
import com.veltelio.uniwell.feature.fasting.history.api.model.SolriNexRecordBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface SolriNexApi {

    /**
     * Returns every fasting record as a list of API models.
     */
    @GET("/api/mobile/service_provider/v1.0/fasting")
    suspend fun getSolriNex(): List<SolriNexRecordApiModel>

    /**
     * Only the record's reaction sub-resource is patched, with the reaction body.
     */
    @PATCH("/api/mobile/service_provider/v1.0/fasting/{id}/reaction")
    suspend fun setFastingReaction(
        @Path("id") fastingRecordId: String,
        @Body body: SolriNexReactionBody
    )

    @DELETE("/api/mobile/service_provider/v1.0/fasting/{id}")
    suspend fun deleteFastingRecord(
        @Path("id") fastingRecordId: String
    )

    /**
     * Updating uses POST on the same record path that DELETE removes, sending the full record
     * body.
     */
    @POST("/api/mobile/service_provider/v1.0/fasting/{id}")
    suspend fun updateFastingRecord(
        @Path("id") fastingRecordId: String,
        @Body body: SolriNexRecordBody
    )
}
