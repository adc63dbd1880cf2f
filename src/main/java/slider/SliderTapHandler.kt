package slider

import F0.k0_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import g0.u0_2

/**
 * Pointer input handler that pairs tap-position handling with a completion action that resets the
 * drag.
 */
class SliderTapHandler(
    val enabled: Boolean,
    val thumbWidth: Float,
    val positionState: k0_2<Float>,
    val offsetState: k0_2<*>,
    val scope: kotlinx.coroutines.CoroutineScope,
    val draggableState: SliderDraggableState,
    val gestureEndState: k0_2<*>,
) : PointerInputEventHandler {
    override suspend fun invoke(p1: l1.B_2) {
        // TapGestureSuspend handles the press and DragEndHandler runs when the tap ends.
        u0_2.d(p1, null,
            TapGestureSuspend(enabled, thumbWidth, positionState, offsetState),
            DragEndHandler(scope, draggableState, gestureEndState), 3)
    }
}
