/*
 * Handles each press by storing a position derived from the press x coordinate in positionState,
 * then suspending until release, and resetting the position to 0 if the gesture is cancelled.
 */
package slider

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.ui.geometry.Offset
import kotlin.Unit
import androidx.compose.foundation.gestures.PressGestureScope

class TapGestureSuspend(
    val enabled: Boolean,
    val thumbWidth: Float,
    val positionState: MutableState<Float>,
    val offsetState: MutableState<*>,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(p1: PressGestureScope, p2: Offset) {
        // x coordinate is stored in the upper 32 bits of the packed position
        val x = p2.x
        // When enabled is true, x is mirrored against thumbWidth, so thumbWidth 300 and x 80 give
        // 220; the stored value is this minus offsetState's number.
        val offset = if (enabled) thumbWidth - x else x
        val offValue = offset - (offsetState.value as Number).toFloat()
        positionState.value = offValue
        try {
            p1.awaitRelease()
        } catch (e: GestureCancellationException) {
            positionState.value = 0f
        }
    }
}
