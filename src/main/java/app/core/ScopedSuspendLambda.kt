/*
 * Wraps a suspend CoroutineScope block in a new lambda that only runs it.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal fun scopedSuspendLambda(block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit =
    {
        block()
    }
