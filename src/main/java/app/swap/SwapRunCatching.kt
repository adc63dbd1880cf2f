package app.swap

import app.model5.ApiError
import logging.ErrorLogger
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/** runCatching that lets a coroutine's cancellation pass instead of turning it into a failure. */
inline fun <R> runCatchingNonCancel(block: () -> R): Result<R> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

/** Logs the error unless the server answered with a client error status (4xx). */
fun Throwable.logIfNotClientError() {
    val code = when (this) {
        is ApiError.ApiException -> (error as? ApiError.HttpError)?.code
        is HttpException -> code()
        else -> null
    }
    if (code == null || code !in 400..499) ErrorLogger.log(this)
}
