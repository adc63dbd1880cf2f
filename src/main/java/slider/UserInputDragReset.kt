package slider

import F0.k0_2
import e0.d0_2
import kotlin.Unit

/**
 * Clears the drag under user-input priority, then calls the current gesture-end callback with
 * zero.
 */
class UserInputDragReset(
    val draggableState: SliderDraggableState,
    val gestureEndState: k0_2<*>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        // This call suspends until the reset finishes, so the callback runs only after the drag is
        // cleared.
        draggableState.a(d0_2.UserInput, ResetDragSuspend())
        (gestureEndState.value as (Float) -> Unit).invoke(0f)
    }
}
