package logging

import timber.log.Timber

/**
 * Reports a caught throwable to the planted trees (the crash-reporting tree records it).
 */
object ErrorLogger {

    fun log(throwable: Throwable) = Timber.e(throwable, throwable.message)

    fun logError(throwable: Throwable) = log(throwable)

    fun logError(message: String) = Timber.e(message)

    /** Logged at debug level, so the crash-reporting tree keeps only the message. */
    fun reportErrorWithoutAnalytics(throwable: Throwable) = Timber.d(throwable, throwable.message)
}
