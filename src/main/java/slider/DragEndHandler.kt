package slider

import F0.k0_2
import kotlin.Unit
import kotlinx.coroutines.launch

/**
 * Called when a tap gesture completes; it launches the drag reset on the remembered scope.
 */
class DragEndHandler(
    val scope: kotlinx.coroutines.CoroutineScope,
    val draggableState: SliderDraggableState,
    val gestureEndState: k0_2<*>,
) : (Y0.d_2) -> Unit {
    override fun invoke(p1: Y0.d_2) {
        scope.launch(block = UserInputDragReset(draggableState, gestureEndState))
    }
}
