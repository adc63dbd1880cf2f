/*
 * Retrofit endpoint that sends intercom properties to the service-provider API as a PATCH request
 * body; the suspending call returns nothing.
 */
package app.intercom.api

import com.veltelio.uniwell.feature.intercom.properties.data.api.model.IntercomPropertiesBodyApiModel
import retrofit2.http.Body
import retrofit2.http.PATCH

interface IntercomPropertiesApi {
    @PATCH("/api/mobile/service_provider/v1.0/intercom/properties")
    suspend fun updateIntercomProperties(
        @Body request: IntercomPropertiesBodyApiModel
    )
}
