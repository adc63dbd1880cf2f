/*
 * Turns a non-successful ApiResponse into a typed ApiError. For error responses, the body is
 * decoded into ApiErrorModel with Moshi, and the code inside the body, not the HTTP status, picks
 * the subtype. Network failures are sorted by exception class, and unexpected failures by whether
 * the status is 500. Success responses are rejected by throwing.
 */
package app.network.errors

import app.chart.ValueMapper
import app.model5.ApiError
import com.veltelio.uniwell.core.network.data.api.models.ApiErrorModel
import com.veltelio.uniwell.core.network.exceptions.NetworkSendingRequestException
import com.squareup.moshi.Moshi
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import logging.Logger
import network.ApiResponse

class ApiErrorResponseMapper(moshi: Moshi): ValueMapper {

    /**
     * Built once from the injected Moshi and reused for every body decode.
     */
    private val apiErrorModelAdapter = moshi.adapter(ApiErrorModel::class.java)

    override fun map(response: ApiResponse<*, *>): ApiError = when (response) {
        is ApiResponse.Success -> {
            // Success is rejected by throwing rather than mapped, so callers must filter it
            // out before calling map.
            throw IllegalStateException("Do not pass success responses here")
        }
        is ApiResponse.ErrorResponse -> {
            val body = response.body
            // With no body there is nothing to decode, so only the HTTP status survives, as the
            // Unknown exception's message.
            if (body == null) {
                ApiError.Unknown(Exception("${response.code}"))
            } else {
                // fromJsonValue converts an already-parsed value, such as a map, rather than raw
                // JSON text.
                val model = apiErrorModelAdapter.fromJsonValue(body)
                val code = model?.code

                // Both the model and its code must be present. Otherwise the status and the raw
                // body are folded into an Unknown error.
                if (model == null || code == null) {
                    ApiError.Unknown(Exception("${response.code}: ${response.body}"))
                } else {
                    val message = model.message.orEmpty()

                    // The switch is on the body's code, so an HTTP 400 response whose body says
                    // 404 becomes NotFound.
                    when (code) {
                        401 -> {
                            ApiError.Unauthorized(code = code, message = message)
                        }

                        403 -> {
                            ApiError.Forbidden(code = code, message = message)
                        }

                        404 -> {
                            ApiError.NotFound(code = code, message = message)
                        }

                        409 -> {
                            ApiError.Conflict(code = code, message = message)
                        }

                        429 -> {
                            ApiError.TooManyRequests(code = code, message = message)
                        }

                        // Each entry of model.errors becomes a ValidationDetail. The error type is
                        // matched to a Code entry whose name differs at most in letter case, and
                        // types with no match fall back to Unknown. A null errors map gives an
                        // empty details list.
                        422 -> {
                            val errors = model.errors
                                ?.map { (field, error) ->
                                    ApiError.ValidationDetail(
                                        field = field,
                                        message = error.message,
                                        code = ApiError.ValidationDetail.Code.entries.find { it.name.equals(error.type, ignoreCase = true) } ?: ApiError.ValidationDetail.Code.Unknown
                                    )
                                }
                                .orEmpty()

                            ApiError.ValidationError(
                                code = code,
                                message = message,
                                details = errors
                            )
                        }

                        else -> {
                            // Any other body code, such as 400 or 500, becomes Unknown, with the
                            // HTTP status and the raw body in the message.
                            ApiError.Unknown(Exception("${response.code}: ${response.body}"))
                        }
                    }
                }
            }
        }
        is ApiResponse.NetworkFailure -> {
            when (val error = response.exception) {
                is SocketTimeoutException, is UnknownHostException, is NetworkSendingRequestException -> {
                    ApiError.NetworkError(error.message.orEmpty())
                }
                is java.net.ConnectException -> {
                    // Only ConnectException is logged before it is mapped; the other network cases
                    // are not.
                    Logger.error(error)
                    ApiError.ConnectionError(error.message.orEmpty())
                }
                else -> {
                    ApiError.Unknown(error)
                }
            }
        }
        is ApiResponse.UnexpectedFailure -> {
            // Here the HTTP status decides. Exactly 500 becomes ServerError, while 502 or 503
            // become Unknown, and both keep the throwable.
            when(response.code) {
                500 -> ApiError.ServerError(response.throwable)
                else -> ApiError.Unknown(response.throwable)
            }
        }
    }
}
