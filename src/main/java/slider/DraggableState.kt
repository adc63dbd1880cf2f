/*
 * Adapts a delta callback to Compose's draggable-state interface: drag blocks run under a
 * MutatorMutex with the slider drag scope as receiver, and raw deltas go straight to onDelta.
 */
package slider

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState as DragController
import kotlinx.coroutines.coroutineScope

class DraggableState(
    val onDelta: DragDeltaHandler
) : DragController {

    val isDragging: MutableState<Boolean> = mutableStateOf(false)

    val dragScope: SliderDragScope = SliderDragScope(this)

    val mutex = MutatorMutex()

    override suspend fun drag(
        priority: MutatePriority,
        block: suspend DragScope.() -> Unit
    ) {
        coroutineScope {

            // A new drag cancels a running one of equal or lower priority, while a lower-priority
            // request is cancelled instead.
            mutex.mutate(priority) { dragScope.block() }

        }
    }

    override fun dispatchRawDelta(delta: Float) = onDelta(delta)

}
