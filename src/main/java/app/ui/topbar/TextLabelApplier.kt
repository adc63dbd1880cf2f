package app.ui.topbar

import semantics.SemanticsReceiver
import semantics.SemanticsSetters

/**
 * The node is marked before the label is applied.
 */
class TextLabelApplier(val label: String) : (SemanticsReceiver) -> Unit {
    override fun invoke(receiver: SemanticsReceiver) {
        SemanticsSetters.markNode(receiver)
        SemanticsSetters.applyLabel(label, receiver)
    }
}
