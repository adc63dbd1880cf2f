/*
 * Supplies a ConstraintLayout constrain block that puts an element below ref and above the
 * parent's bottom, with both horizontal edges linked to the parent's start and end.
 */
package app.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit

/**
 * Размещает элемент под ссылкой и над нижним краем родителя.
 */
internal class ConstrainAfterRef(
    private val ref: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainBlock: ConstrainScope) {
        constrainBlock.top.linkTo(ref.bottom)
        constrainBlock.start.linkTo(constrainBlock.parent.start)
        constrainBlock.end.linkTo(constrainBlock.parent.end)
        // Keeps a 44 dp gap between the element and the parent's bottom edge.
        constrainBlock.bottom.linkTo(constrainBlock.parent.bottom, margin = 44.dp)
    }
}
