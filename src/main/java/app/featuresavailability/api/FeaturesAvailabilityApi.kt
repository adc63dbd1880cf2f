/*
 * Retrofit endpoint that fetches, as a suspending GET call, which features are available from the
 * service-provider API.
 */
package app.featuresavailability.api

import com.veltelio.uniwell.feature.availability.um.api.api.model.FeaturesAvailabilityApiModel
import retrofit2.http.GET

interface FeaturesAvailabilityApi {
    @GET("/api/mobile/service_provider/v1.0/features/availability")
    suspend fun getFeaturesAvailability(): FeaturesAvailabilityApiModel
}
