package slider

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

class SliderThumbLambda(val reverse: Boolean, val thumbRadius: Ref.FloatRef, val labelWidthState: MutableState<Float>, val labelOffsetState: MutableState<Offset>) :

    (Offset) -> Unit {

    override fun invoke(offset: Offset) {

        // For example, radius 12, x 100 and label width 60 give 24 + 100 - 60 = 64.
        val newOffset = if (reverse) {
            // Shifts the label so that its end lines up with the far edge of the thumb.
            offset.copy(x = thumbRadius.element * 2 + offset.x - labelWidthState.value)
        } else {
            offset
        }

        // Without reverse, the label uses the given offset unchanged.
        labelOffsetState.value = newOffset

    }

}
