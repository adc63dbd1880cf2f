/*
 * Bundles default text sizes in sp, and the data class's copy() can override single sizes. Some
 * values repeat, for example body2 and medium are both 16.sp.
 */
package theme

import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnit

data class UnimealFontSize(
    val h1: TextUnit = 34.sp,
    val h2: TextUnit = 28.sp,
    val h3: TextUnit = 22.sp,
    val caption: TextUnit = 14.sp,
    val body1: TextUnit = 18.sp,
    val body2: TextUnit = 16.sp,
    val buttonBig: TextUnit = 20.sp,
    val smaller: TextUnit = 4.sp,
    val small: TextUnit = 8.sp,
    val semiMedium: TextUnit = 12.sp,
    val medium: TextUnit = 16.sp,
    val big: TextUnit = 20.sp,
    val large: TextUnit = 32.sp,
    val larger: TextUnit = 64.sp
)
