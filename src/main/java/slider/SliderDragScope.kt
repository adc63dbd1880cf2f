/*
 * Passes each dragBy pixel amount unchanged to the shared state's onDelta.
 */
package slider

import androidx.compose.foundation.gestures.DragScope

class SliderDragScope(
    private val draggableState: DraggableState,
) : DragScope {

    override fun dragBy(pixels: Float) {
        draggableState.onDelta(pixels)
    }
}
