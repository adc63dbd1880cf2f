/*
 * Measures and places children through a constraint-layout Measurer: performMeasure solves the
 * constraint set against the incoming constraints to give the layout's size, and performLayout
 * then places the children.
 */
package app.camera

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class CameraLayoutMeasurePolicy(
    private val layoutState: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val dirtyState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The value is read only to subscribe this measure pass to the state, so writing the state
        // forces a remeasure.
        layoutState.value
        val constraintsSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables
        )
        // Read for the same reason, so changes to the dirty flag also invalidate this measurement.
        dirtyState.value
        return layout(
            constraintsSize.width,
            constraintsSize.height
        ) { measurer.performLayout(this, measurables) }
    }
}
