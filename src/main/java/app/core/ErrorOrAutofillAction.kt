/*
 * Chooses its action by kind. With 0 it formats a snapshot error text from a Throwable. With any
 * other value it asks the autofill target's layout node to request autofill and returns Unit.
 */
package app.core

import autofill.AutofillTarget
import androidx.compose.ui.node.requireLayoutNode

internal class ErrorOrAutofillAction(
    val data: Any?,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val ex = data as Throwable?
            "Error processing snapshot: $ex"
        }
        else -> {
            val autofillNode = data as AutofillTarget
            requireLayoutNode(autofillNode).requestAutofill()
            Unit
        }
    }
}
