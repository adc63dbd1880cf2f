/*
 * Checked exception carrying an optional, possibly null, message and no cause.
 */
package com.veltelio.uniwell.data.resorces

class CorruptedFileFoundException(
    message: String?
) : Exception(message)
