package user.datamanagement.remote

import app.datetime.parseToSystemZone
import com.veltelio.uniwell.feature.user.dataManagement.data.network.model.RequestPersonalDataFailureApiModel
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
                // Cast to a nullable type, so a missing body yields null, but a body of another
                // type throws.
                val body = response.body as RequestPersonalDataFailureApiModel?
                val retryAt = body?.retryAfter?.parseToSystemZone()?.toLocalDateTime()
                // A failure with a parseable retryAfter is treated as rate limiting; without it, a
                // generic error.
                if (retryAt != null) {
                    RateLimitExceeded(retryAt)
                } else {
                    RequestError(response.error)
                }
            }
            is ApiResponse.SyncFailure -> RequestResult.Success.SUCCESS
        }
    }
}
