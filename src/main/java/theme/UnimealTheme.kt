/*
 * Groups colors with sizing, font sizes and typography, and only colors lacks a default.
 */
package theme

data class UnimealTheme(
    val colors: UnimealColors,
    val size: UnimealSize = UnimealSize(),
    val fontSize: UnimealFontSize = UnimealFontSize(),
    val typography: UnimealTypography = UnimealTypography()
)
