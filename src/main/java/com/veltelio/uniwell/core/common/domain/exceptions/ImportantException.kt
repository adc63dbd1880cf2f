/*
 * Open exception type that passes a nullable message and cause to Exception.
 */
package com.veltelio.uniwell.core.common.domain.exceptions

open class ImportantException(message: String?, cause: Throwable?) : Exception(message, cause)
