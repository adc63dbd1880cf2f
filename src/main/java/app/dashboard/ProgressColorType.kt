package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/**
 * How the fasting ring is drawn: Active while a fast runs (the ring shows its progress); NonActive
 * before it starts (no ring, the rocket marks the start).
 */
internal enum class ProgressColorType(val isIconVisible: Boolean) {
    Active(isIconVisible = false),
    NonActive(isIconVisible = true);

    @Composable
    fun progressColor(): Color = AppTheme.colors.fasting.progress

    @Composable
    fun trackColor(): Color = AppTheme.colors.fasting.track
}
