package app.ui.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.dashboard.cards.ProgressState
import theme.AppTheme

/** The fill of a progress bar in this state: above the goal, on track, or below it. */
@Composable
fun ProgressState.progressBackgroundColor(): Color = when (this) {
    is ProgressState.Partial -> AppTheme.colors.above.shade500
    ProgressState.Full -> AppTheme.colors.onTrack.shade500
    is ProgressState.Fraction -> AppTheme.colors.below.shade400
}
