/*
 * Inverts the boolean state, then sets knownDirty on the constraint set so the set is flagged as
 * changed along with the state.
 */
package app.camera

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleFlagAction(
    private val flashState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        flashState.value = !flashState.value
        constraintSet.knownDirty = true
    }
}
