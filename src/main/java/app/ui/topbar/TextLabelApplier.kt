/*
 * Semantics block that first marks the receiver node and then applies the captured label to the
 * same receiver.
 */
package app.ui.topbar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import semantics.SemanticsSetters

class TextLabelApplier(val label: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        SemanticsSetters.markNode(receiver)
        SemanticsSetters.applyLabel(label, receiver)
    }
}
