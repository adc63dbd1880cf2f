/*
 * Declares a single Retrofit call that fetches a review link for the locale code sent as the
 * "locale" query parameter.
 */
package app.api.service

import com.veltelio.uniwell.data.api.models.review.GetTrustPilotReviewLinkResponse
import network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface TrustPilotApi {

    @GET("/api/mobile/service_provider/v1.0/weltenex/review-link")
    suspend fun getReviewLink(
        @Query("locale") localeIso: String,
    ): ApiResponse<GetTrustPilotReviewLinkResponse, Any>

}
