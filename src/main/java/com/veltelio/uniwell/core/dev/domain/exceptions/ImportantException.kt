/*
 * Open Exception subclass that passes its message and cause, either of which may be null, straight
 * to Exception.
 */
package com.veltelio.uniwell.core.dev.domain.exceptions

open class ImportantException(message: String?, cause: Throwable?) : Exception(message, cause)
