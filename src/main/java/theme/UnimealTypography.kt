package theme

import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Each style reads UnimealColors.unimealColors and FontDefaults.fontFamilies when constructed, not
 * Fonts.fontFamily. The second sp value is larger than the first, for example h1 uses 34 and
 * 42. The trailing 16646104 is the same in every style and should change in all of them together.
 */
data class UnimealTypography(
    val h1: TextStyle = TextStyle(
        UnimealColors.unimealColors.color20,
        sp(34),
        FontWeight.j,
        FontDefaults.fontFamilies,
        0L,
        0,
        sp(42),
        16646104
    ),
    val h2: TextStyle = TextStyle(
        UnimealColors.unimealColors.color20,
        sp(28),
        FontWeight.j,
        FontDefaults.fontFamilies,
        0L,
        0,
        sp(36),
        16646104
    ),
    val h3: TextStyle = TextStyle(
        UnimealColors.unimealColors.color20,
        sp(22),
        FontWeight.j,
        FontDefaults.fontFamilies,
        0L,
        0,
        sp(28),
        16646104
    ),
    val h4: TextStyle = TextStyle(
        UnimealColors.unimealColors.color20,
        sp(20),
        FontWeight.j,
        FontDefaults.fontFamilies,
        0L,
        0,
        sp(26),
        16646104
    ),
    val caption: TextStyle = TextStyle(
        UnimealColors.unimealColors.color20,
        sp(14),
        FontWeight.g,
        FontDefaults.fontFamilies,
        0L,
        0,
        sp(18),
        16646104
    ),
    val body1: TextStyle = TextStyle(
        UnimealColors.unimealColors.color20,
        sp(18),
        FontWeight.g,
        FontDefaults.fontFamilies,
        0L,
        0,
        sp(26),
        16646104
    ),
    val body2: TextStyle = TextStyle(
        UnimealColors.unimealColors.color19,
        sp(16),
        FontWeight.g,
        FontDefaults.fontFamilies,
        0L,
        0,
        sp(22),
        16646104
    ),
    val body2SemiBold: TextStyle = TextStyle(
        UnimealColors.unimealColors.color18,
        sp(16),
        FontWeight.i,
        FontDefaults.fontFamilies,
        0L,
        0,
        sp(22),
        16646104
    ),
    val buttonBig: TextStyle = TextStyle(
        UnimealColors.unimealColors.color18,
        sp(20),
        FontWeight.h,
        FontDefaults.fontFamilies,
        0L,
        0,
        sp(28),
        16646104
    ),
    val buttonLinkSmall: TextStyle = TextStyle(
        UnimealColors.unimealColors.color09,
        sp(14),
        FontWeight.h,
        FontDefaults.fontFamilies,
        0L,
        0,
        sp(20),
        16646104
    )
)
