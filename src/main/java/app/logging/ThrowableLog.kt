package app.logging

import timber.log.Timber

/**
 * Logs this throwable as an error, with the message the block gives, if any.
 */
fun Throwable.log(message: (() -> String)? = null) {
    Timber.e(this, message?.invoke())
}
