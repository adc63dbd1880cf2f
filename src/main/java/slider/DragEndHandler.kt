/*
 * Tap callback that ignores the tap offset and launches UserInputDragReset in the given scope with
 * the drag state and gesture-end holder.
 */
package slider

import androidx.compose.runtime.MutableState
import kotlin.Unit
import kotlinx.coroutines.launch
import androidx.compose.ui.geometry.Offset

class DragEndHandler(
    val scope: kotlinx.coroutines.CoroutineScope,
    val draggableState: DraggableState,
    val gestureEndState: MutableState<*>,
) : (Offset) -> Unit {
    override fun invoke(p1: Offset) {
        scope.launch(block = UserInputDragReset(draggableState, gestureEndState))
    }
}
