/*
 * Suspends for the flow's first value, or returns null if the flow completes without emitting.
 */
package app.common.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

suspend fun <T> Flow<T>.awaitFirstValueOrNull() = firstOrNull()
