/*
 * Supplies a ConstraintLayout constrain block that places an element vertically between firstRef's
 * bottom and secondRef's top, with its start and end linked to the parent's edges.
 */
package app.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit

/**
 * Размещает элемент под первой ссылкой и над второй, растягивая по ширине родителя.
 */
internal class ConstrainBetweenRefs(
    private val firstRef: ConstrainedLayoutReference,
    private val secondRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainBlock: ConstrainScope) {
        constrainBlock.top.linkTo(firstRef.bottom)
        constrainBlock.start.linkTo(constrainBlock.parent.start)
        constrainBlock.end.linkTo(constrainBlock.parent.end)
        // Leaves a 24 dp gap above secondRef, while the top edge touches firstRef with no margin.
        constrainBlock.bottom.linkTo(secondRef.top, margin = 24.dp)
    }
}
