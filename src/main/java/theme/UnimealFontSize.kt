package theme

import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnit

/**
 * medium and big repeat body2 (16) and buttonBig (20). h1 through buttonBig match the sizes in
 * UnimealTypography, but nothing links them, so edit both together.
 */
data class UnimealFontSize(
    val h1: TextUnit = sp(34),
    val h2: TextUnit = sp(28),
    val h3: TextUnit = sp(22),
    val caption: TextUnit = sp(14),
    val body1: TextUnit = sp(18),
    val body2: TextUnit = sp(16),
    val buttonBig: TextUnit = sp(20),
    val smaller: TextUnit = sp(4),
    val small: TextUnit = sp(8),
    val semiMedium: TextUnit = sp(12),
    val medium: TextUnit = sp(16),
    val big: TextUnit = sp(20),
    val large: TextUnit = sp(32),
    val larger: TextUnit = sp(64)
)
