/*
 * Runs a zero-distance drag on draggableState at UserInput priority, then invokes the function
 * held in gestureEndState with 0f once drag returns.
 */
package slider

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.MutatePriority
import kotlin.Unit

class UserInputDragReset(
    val draggableState: DraggableState,
    val gestureEndState: MutableState<*>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        draggableState.drag(MutatePriority.UserInput, ResetDragSuspend())
        (gestureEndState.value as (Float) -> Unit).invoke(0f)
    }
}
