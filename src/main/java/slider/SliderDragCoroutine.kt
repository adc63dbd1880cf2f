/*
 * Runs dragBlock with the state's drag scope through its mutex at the given priority, holding
 * isDragging true meanwhile. The finally block clears the flag even if the block throws or is
 * cancelled.
 */
package slider

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope

internal class SliderDragCoroutine(
    private val draggableState: DraggableState,
    private val dragPriority: MutatePriority,
    private val dragBlock: suspend DragScope.() -> Unit,
) {

    suspend operator fun invoke() {

        draggableState.isDragging.value = true

        try {
            draggableState.mutex.mutateWith(
                draggableState.dragScope,
                dragPriority,
                dragBlock,
            )
        } finally {
            draggableState.isDragging.value = false
        }
    }
}
