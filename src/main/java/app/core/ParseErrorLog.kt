/*
 * Chooses one of three actions by kind. Kinds 0 and 1 build parse-error messages from a
 * JsonSyntaxException, and any other kind flips a boolean Compose state and returns Unit.
 */
package app.core

import com.google.gson.JsonSyntaxException
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ParseErrorLog(val source: Any, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            // The source must match the cast for its kind, or invoke throws a ClassCastException.
            0 -> "[Webview] JSON syntax error in record: ${(source as JsonSyntaxException).message}"
            1 -> "Error parsing remote config: ${(source as JsonSyntaxException).message}"
            else -> {
                val snapshotState = source as MutableState<Boolean>
                // Each call inverts the value, so false becomes true and a second call makes it
                // false again.
                snapshotState.value = !(snapshotState.value as Boolean)
                Unit
            }
        }
}
