package app.flow

import extensions.catchErrors
import kotlinx.coroutines.flow.Flow

/**
 * The given flow with its errors logged instead of thrown to the collector.
 */
fun <T> safeFlow(flow: Flow<T>): Flow<T> = flow.catchErrors()
