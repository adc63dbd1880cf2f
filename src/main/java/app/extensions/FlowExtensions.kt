/*
 * Two catch wrappers end a flow quietly on upstream errors; one logs the error first.
 */
package app.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

fun <T> Flow<Result<T>>.safe(): Flow<Result<T>> = catch {
    //swallow errors
}

fun <T> Flow<T>.safeWithLogs(): Flow<T> = catch { e ->
    e.logError()
}
