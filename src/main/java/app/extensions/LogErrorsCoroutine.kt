/*
 * A flow catch handler that logs the error, then rethrows it.
 */
package app.extensions

import kotlinx.coroutines.flow.FlowCollector

internal val logErrors: suspend FlowCollector<*>.(Throwable) -> Nothing = { e ->
    e.logError()
    throw e
}
