package app.util

import kotlin.coroutines.cancellation.CancellationException

/** Like runCatching, but rethrows CancellationException so a cancelled coroutine stays cancelled. */
inline fun <T> runCatchingCancellable(block: () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
