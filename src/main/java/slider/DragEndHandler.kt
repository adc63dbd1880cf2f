package slider

import F0.k0_2
import kotlin.Unit

/**
 * Called when a tap gesture completes; it launches the drag reset on the remembered scope.
 */
class DragEndHandler(
    val scope: nu.G_2,
    val draggableState: SliderDraggableState,
    val gestureEndState: k0_2<*>,
) : (Y0.d_2) -> Unit {
    override fun invoke(p1: Y0.d_2) {
        nu.g_2.c(scope, null, null, UserInputDragReset(draggableState, gestureEndState), 3)
    }
}
