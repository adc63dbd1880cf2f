/*
 * Requests the user's personal data through PersonalDataApi and maps the outcome to a
 * RequestResult. The result is a success, a rate limit with a local retry time, or a request error
 * carrying the cause when one exists. Thrown exceptions other than cancellation become a
 * RequestError before the response is inspected.
 */
package user.datamanagement.remote

import app.datetime.parseToSystemZone
import java.util.concurrent.CancellationException
import network.ApiResponse
import result.RateLimitExceeded
import result.RequestError
import result.RequestResult
import user.personaldata.api.PersonalDataApi

class PersonalDataRemoteDataSource(
    private val networkApi: PersonalDataApi,
) : PersonalDataSource {

    override suspend fun requestPersonalData(): RequestResult {
        val response = try {
            networkApi.requestPersonalData()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return RequestError(e)
        }

        return when (response) {
            is ApiResponse.Failure -> {
                // Only an error response carries a body; the other failures have none.
                val body = (response as? ApiResponse.ErrorResponse)?.body
                // A missing body or retryAfter leaves retryAt null, so the failure becomes a
                // RequestError instead.
                val retryAt = body?.retryAfter?.parseToSystemZone?.toLocalDateTime()
                if (retryAt != null) {
                    RateLimitExceeded(retryAt)
                } else {
                    // An ErrorResponse without a retry time gives a RequestError with a null
                    // cause. Network and unexpected failures keep their exception.
                    RequestError(
                        when (response) {
                            is ApiResponse.NetworkFailure -> response.exception
                            is ApiResponse.UnexpectedFailure -> response.throwable
                            is ApiResponse.ErrorResponse -> null
                        }
                    )
                }
            }
            is ApiResponse.Success -> RequestResult.Success
        }
    }
}
