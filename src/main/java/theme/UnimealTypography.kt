package theme

import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Each style reads UnimealColors.unimealColors and FontDefaults.fontFamilies when constructed, not
 * Fonts.fontFamily. The second sp value is larger than the first, for example h1 uses 34 and
 * 42.
 */
data class UnimealTypography(
    val h1: TextStyle = TextStyle(
        color = UnimealColors.unimealColors.color20,
        fontSize = 34.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontDefaults.fontFamilies,
        lineHeight = 42.sp,
    ),
    val h2: TextStyle = TextStyle(
        color = UnimealColors.unimealColors.color20,
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontDefaults.fontFamilies,
        lineHeight = 36.sp,
    ),
    val h3: TextStyle = TextStyle(
        color = UnimealColors.unimealColors.color20,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontDefaults.fontFamilies,
        lineHeight = 28.sp,
    ),
    val h4: TextStyle = TextStyle(
        color = UnimealColors.unimealColors.color20,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontDefaults.fontFamilies,
        lineHeight = 26.sp,
    ),
    val caption: TextStyle = TextStyle(
        color = UnimealColors.unimealColors.color20,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontDefaults.fontFamilies,
        lineHeight = 18.sp,
    ),
    val body1: TextStyle = TextStyle(
        color = UnimealColors.unimealColors.color20,
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontDefaults.fontFamilies,
        lineHeight = 26.sp,
    ),
    val body2: TextStyle = TextStyle(
        color = UnimealColors.unimealColors.color19,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontDefaults.fontFamilies,
        lineHeight = 22.sp,
    ),
    val body2SemiBold: TextStyle = TextStyle(
        color = UnimealColors.unimealColors.color18,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontDefaults.fontFamilies,
        lineHeight = 22.sp,
    ),
    val buttonBig: TextStyle = TextStyle(
        color = UnimealColors.unimealColors.color18,
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontDefaults.fontFamilies,
        lineHeight = 28.sp,
    ),
    val buttonLinkSmall: TextStyle = TextStyle(
        color = UnimealColors.unimealColors.color09,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontDefaults.fontFamilies,
        lineHeight = 20.sp,
    )
)
