/*
 * Fetches a review link for the given value through the TrustPilot API. It returns the link from a
 * successful response and, for any other response, the app name held in the TrustPilot config.
 */
package app.data.repository

import network.ApiResponse
import data.api.services.ReminderApi
import app.api.service.TrustPilotApi
import com.veltelio.uniwell.data.api.models.review.GetTrustPilotReviewLinkResponse
import trustpilot.TrustPilotConfig

internal class ReviewRepositoryImpl(
    private val remoteDataSource: TrustPilotApi,
    private val trustPilotConfig: TrustPilotConfig
) : ReminderApi {

    override suspend fun fetchReminder(value: String): String {

        val response = remoteDataSource.getReviewLink(value)

        return when (response) {
            is ApiResponse.Success<*> -> {
                // A success body of any other type throws ClassCastException.
                val body = response.body as GetTrustPilotReviewLinkResponse
                body.link
            }
            // Any failed request falls back to the configured review link
            else -> trustPilotConfig.trustPilotAppName
        }
    }
}
