package app.diary.water

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** Filling a glass gives a long-press haptic, emptying one a light tick. */
internal suspend fun performHaptic(filling: Boolean, haptic: HapticFeedback) {
    haptic.performHapticFeedback(
        if (filling) HapticFeedbackType.LongPress else HapticFeedbackType.TextHandleMove
    )
}
