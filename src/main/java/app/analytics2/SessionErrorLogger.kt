/*
 * Logs the throwable and its message as a warning, then returns without rethrowing it.
 */
package app.analytics2

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class SessionErrorLogger {

    suspend operator fun invoke(receiver: FlowCollector<*>, throwable: Throwable) {
        Logger.warn(throwable, "On error = ${throwable.message}")
    }

}
