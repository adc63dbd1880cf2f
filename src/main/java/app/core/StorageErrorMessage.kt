/*
 * Builds a storage-related error message: kind 0 expects a Throwable payload, and any other kind
 * expects a String file name.
 */
package app.core

import java.io.Serializable
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class StorageErrorMessage(val kind: Int, val payload: Serializable) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String =
        when (kind) {
            // A payload of the wrong type for its kind makes the cast throw.
            0 -> "Error serializing diagnostics: ${payload as Throwable}"
            else -> "Event storage file not found: ${payload as String}"
        }
}
