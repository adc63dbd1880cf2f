/*
 * Abstract exception base: message stays final, and subclasses must supply a map of details.
 */
package com.veltelio.uniwell.core.common.domain.exceptions

abstract class StandardisedException(
    final override val message: String? = null,
    override val cause: Throwable? = null,
) : Exception(message, cause) {
    abstract fun getDetails(): Map<String, Any>
}
