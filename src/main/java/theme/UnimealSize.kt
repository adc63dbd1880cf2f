package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing and size tokens of the Unimeal theme (read through UniwellTheme.defaultTheme).
 */
data class UnimealSize(
    val spacingSmall: Dp = 8.dp,
    val spacingMedium: Dp = 16.dp,
    val padding: Dp = 16.dp,
    val borderWidth: Dp = 1.dp,
    val iconSize: Dp = 24.dp,
    val itemMinHeight: Dp = 56.dp,
    val width: Dp = 1.dp,
    val alpha: Float = 1f,
)
