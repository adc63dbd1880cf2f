/*
 * Exception subtype whose only content is the message passed on to Exception.
 */
package com.veltelio.uniwell.data.error.exceptions

class UnknownLearnTypeException(message: String) : Exception(message)
