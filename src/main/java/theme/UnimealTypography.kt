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
        34.sp,
        FontWeight.j,
        FontDefaults.fontFamilies,
        0L,
        0,
        42.sp,
        16646104
    ),
    val h2: TextStyle = TextStyle(
        UnimealColors.unimealColors.color20,
        28.sp,
        FontWeight.j,
        FontDefaults.fontFamilies,
        0L,
        0,
        36.sp,
        16646104
    ),
    val h3: TextStyle = TextStyle(
        UnimealColors.unimealColors.color20,
        22.sp,
        FontWeight.j,
        FontDefaults.fontFamilies,
        0L,
        0,
        28.sp,
        16646104
    ),
    val h4: TextStyle = TextStyle(
        UnimealColors.unimealColors.color20,
        20.sp,
        FontWeight.j,
        FontDefaults.fontFamilies,
        0L,
        0,
        26.sp,
        16646104
    ),
    val caption: TextStyle = TextStyle(
        UnimealColors.unimealColors.color20,
        14.sp,
        FontWeight.g,
        FontDefaults.fontFamilies,
        0L,
        0,
        18.sp,
        16646104
    ),
    val body1: TextStyle = TextStyle(
        UnimealColors.unimealColors.color20,
        18.sp,
        FontWeight.g,
        FontDefaults.fontFamilies,
        0L,
        0,
        26.sp,
        16646104
    ),
    val body2: TextStyle = TextStyle(
        UnimealColors.unimealColors.color19,
        16.sp,
        FontWeight.g,
        FontDefaults.fontFamilies,
        0L,
        0,
        22.sp,
        16646104
    ),
    val body2SemiBold: TextStyle = TextStyle(
        UnimealColors.unimealColors.color18,
        16.sp,
        FontWeight.i,
        FontDefaults.fontFamilies,
        0L,
        0,
        22.sp,
        16646104
    ),
    val buttonBig: TextStyle = TextStyle(
        UnimealColors.unimealColors.color18,
        20.sp,
        FontWeight.h,
        FontDefaults.fontFamilies,
        0L,
        0,
        28.sp,
        16646104
    ),
    val buttonLinkSmall: TextStyle = TextStyle(
        UnimealColors.unimealColors.color09,
        14.sp,
        FontWeight.h,
        FontDefaults.fontFamilies,
        0L,
        0,
        20.sp,
        16646104
    )
)
