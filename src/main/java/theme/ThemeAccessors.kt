package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * Read-only accessors for the theme in scope: the colours of the nearest AppTheme (as ThemeColors)
 * and the UM text styles; `current` is AppTheme itself.
 */
object ThemeAccessors {

    val currentColors: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = ThemeColors(LocalAppColors.current)

    val colors: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = currentColors

    val currentTypography: UMTypography
        @Composable
        @ReadOnlyComposable
        get() = Fonts.shapes.current

    val typography: UMTypography
        @Composable
        @ReadOnlyComposable
        get() = currentTypography

    val current: AppTheme
        get() = AppTheme
}

/**
 * The colours read through ThemeAccessors: single shades by name, and the groups of AppColors.
 */
class ThemeColors(colors: AppColors) {
    val black: Color = colors.base.black
    val white: Color = colors.base.white
    val grey: Color = colors.base.grey
    val primary: Color = colors.fillPrimary
    val primaryLight: Color = colors.highlight
    val secondary: Color = colors.secondary
    val purple: Color = UMColorScheme.PurpleColors().purple40
    val base: AppColors.BaseColors = colors.base
    val brand: AppColors.BrandColors = colors.brand
    val main: AppColors.BrandColors = colors.brand
    val content: AppColors.ContentColors = colors.content
}

/** The colour set of the nearest AppTheme. */
@Composable
@ReadOnlyComposable
fun themeColors(): AppColors = LocalAppColors.current

/** The UM text styles in scope. */
@Composable
@ReadOnlyComposable
fun themeTypography(): UMTypography = Fonts.shapes.current
