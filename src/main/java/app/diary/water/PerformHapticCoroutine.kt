/*
 * Calls performHaptic with the negation of the clicked glass's filled flag, so an empty glass
 * passes true.
 */
package app.diary.water

import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.state.WaterGlassState

internal suspend fun PerformHapticCoroutine(
    glass: WaterGlassState,
    haptic: HapticFeedback,
) {
    performHaptic(
        glass.filled.not(), haptic
    )
}
