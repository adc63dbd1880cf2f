/*
 * Turns slider rotation changes into tick-index events. Each time the rotation comes closest to a
 * different tick angle, the new index is reported and a haptic pulse plays.
 */
package app.fasting.slider

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.math.abs

suspend fun CoroutineScope.CircleSliderCoroutine(
    manualSliderRotation: MutableFloatState,
    onIndexChange: ((Int) -> Unit)?,
    snapController: HapticFeedback
) {
    // drop(1) skips the value read when collection starts, so nothing fires until the rotation
    // actually changes. launchIn runs the collection in this scope, so the function returns
    // without waiting for it.
    snapshotFlow { manualSliderRotation.floatValue }
        .drop(1)
        // Index of the tick angle closest to the current rotation.
        .map { position ->
            tickAngles.indices.minByOrNull { abs(tickAngles[it] - position) } ?: 0
        }
        .distinctUntilChanged()
        .onEach {
            onIndexChange?.invoke(it)
            snapController.performHapticFeedback(HapticFeedbackType(9))
        }
        .launchIn(this)
}
