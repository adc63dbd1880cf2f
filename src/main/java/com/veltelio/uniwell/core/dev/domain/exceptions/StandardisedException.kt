/*
 * Base for exceptions that must supply a map of extras. The message is final, so subclasses cannot
 * override it.
 */
package com.veltelio.uniwell.core.dev.domain.exceptions

abstract class StandardisedException(
    final override val message: String? = null,
    override val cause: Throwable? = null
) : Exception(message, cause) {

    abstract fun getExtras(): Map<String, Any>

}
