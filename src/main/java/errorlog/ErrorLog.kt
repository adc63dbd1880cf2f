package errorlog

import timber.log.Timber

/**
 * Writes this throwable to the error log.
 */
fun Throwable.log() = Timber.e(this)
