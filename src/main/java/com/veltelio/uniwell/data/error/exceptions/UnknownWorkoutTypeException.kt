/*
 * Exception subtype that passes its required message on to Exception's constructor.
 */
package com.veltelio.uniwell.data.error.exceptions

class UnknownWorkoutTypeException(message: String): Exception(message)
