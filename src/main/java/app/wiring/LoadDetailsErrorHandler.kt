package app.wiring

import logging.ErrorLogger

/**
 * Logs errors caught while loading article details.
 */
suspend fun loadDetailsErrorHandler(throwable: Throwable) {
    // Only logs; nothing is shown to the user.
    ErrorLogger.log(throwable)
}
