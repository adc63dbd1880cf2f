package slider

import androidx.compose.runtime.MutableState
import kotlin.Unit
import androidx.compose.ui.geometry.Offset

/**
 * Called when a tap gesture completes; it launches the drag reset on the remembered scope.
 */
class DragEndHandler(
    val scope: nu.G_2,
    val draggableState: SliderDraggableState,
    val gestureEndState: MutableState<*>,
) : (Offset) -> Unit {
    override fun invoke(p1: Offset) {
        nu.g_2.c(scope, null, null, UserInputDragReset(draggableState, gestureEndState), 3)
    }
}
