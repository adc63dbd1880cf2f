package network

import retrofit2.Response
import java.io.IOException

/**
 * Result of a Retrofit call made through ApiCallAdapterFactory: the parsed body on success, or
 * one of the failure kinds, so callers get failures as values instead of thrown exceptions.
 */
sealed class ApiResponse<out S, out E> {

    data class Success<S>(val body: S, val response: Response<*>) : ApiResponse<S, Nothing>()

    sealed class Failure<out E> : ApiResponse<Nothing, E>()

    /** The server answered with a non-2xx status; body is the parsed error body, if any. */
    data class ErrorResponse<E>(val body: E?, val code: Int) : Failure<E>()

    /** The request could not be sent or its answer not read. */
    data class NetworkFailure(val exception: IOException) : Failure<Nothing>()

    /** Anything else, for example a body that could not be parsed; code is the HTTP status when known. */
    data class UnexpectedFailure(val throwable: Throwable, val code: Int?) : Failure<Nothing>()
}
