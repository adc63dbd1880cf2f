/*
 * Builds the file write error text on demand; a null message prints as null.
 */
package app.core

import kotlin.jvm.internal.Lambda

class FileWriteErrorMessage(val error: Throwable) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = "Error writing to file: ${error.message}"
}
