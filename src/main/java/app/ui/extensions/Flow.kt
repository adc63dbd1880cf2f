/*
 * If the upstream goes longer than the duration without emitting, the flow emits the default and
 * completes instead of failing; other errors are rethrown.
 */
package app.ui.extensions

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.timeout
import kotlin.time.Duration

fun <T> Flow<T>.timeoutOrDefault(duration: Duration, default: T): Flow<T> {
    return timeout(duration).catch { error -> if (error is TimeoutCancellationException) emit(default) else throw error }
}
