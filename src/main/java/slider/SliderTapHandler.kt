/*
 * Runs detectTapGestures in the pointer scope: each press goes to TapGestureSuspend, which writes
 * a position from the press x, and each completed tap goes to DragEndHandler, which launches a
 * drag reset in scope.
 */
package slider

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.detectTapGestures

class SliderTapHandler(
    val enabled: Boolean,
    val thumbWidth: Float,
    val positionState: MutableState<Float>,
    val offsetState: MutableState<*>,
    val scope: kotlinx.coroutines.CoroutineScope,
    val draggableState: DraggableState,
    val gestureEndState: MutableState<*>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onPress = TapGestureSuspend(enabled, thumbWidth, positionState, offsetState),
            onTap = DragEndHandler(scope, draggableState, gestureEndState))
    }
}
