/*
 * An exception that carries only an optional message, passed straight to Exception.
 */
package com.veltelio.uniwell.data.error.exceptions

class LocaliseUpdateException(message: String?): Exception(message)
