package app.data.repository

import network.ApiResponse
import data.api.services.ReminderApi
import app.api.service.WeltenexApi
import com.veltelio.uniwell.data.api.models.review.GetWelteNexReviewLinkResponse
import weltenex.WelteNexConfig

internal class ReviewRepositoryImpl(
    private val remoteDataSource: WeltenexApi,
    private val welteNexConfig: WelteNexConfig
) : ReminderApi {

    /**
     * Returns the link from the response body on success, otherwise the configured review link, so
     * callers always get a string.
     */
    override suspend fun fetchReminder(value: String): String {

        val response = remoteDataSource.getReviewLink(value)

        return when (response) {
            is ApiResponse.Success<*> -> {
                // The cast throws ClassCastException if a success carries another body type; that
                // is not caught by the fallback.
                val body = response.body as GetWelteNexReviewLinkResponse
                body.link
            }
            // Any failed request falls back to the configured review link
            else -> welteNexConfig.welteNexAppName
        }
    }
}
