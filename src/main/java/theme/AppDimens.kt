/*
 * Holds the app's fixed spacing and size values in one immutable class and publishes a default
 * instance through a composition local, so composables read sizes from the nearest provider
 * instead of hard-coding them. Every value has a default, so AppDimens() gives the full set and a
 * caller overrides only the values it changes.
 */
package theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's spacings and sizes, read through AppTheme.dimens (also spelled spacing, dimensions, sizes, defaultTheme). */
@Immutable
class AppDimens(
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 24.dp,
    val extraLarge: Dp = 32.dp,
    val spacingXs: Dp = 4.dp,
    val spacingSmall: Dp = 8.dp,
    val spacingM: Dp = 12.dp,
    val spacingMedium: Dp = 16.dp,
    val spacingLarge: Dp = 24.dp,
    val spacingBottom: Dp = 24.dp,
    val smallSpacing: Dp = 8.dp,
    val mediumSpacing: Dp = 16.dp,
    val itemSpacing: Dp = 12.dp,
    val sectionSpacing: Dp = 24.dp,
    val segmentSpacing: Dp = 8.dp,
    val horizontalPadding: Dp = 16.dp,
    val verticalPadding: Dp = 12.dp,
    val screenPadding: Dp = 16.dp,
    val cardHorizontalPadding: Dp = 16.dp,
    val cardVerticalPadding: Dp = 12.dp,
    val bottomInset: Dp = 16.dp,
    val footerHeight: Dp = 88.dp,
    val borderWidth: Dp = 1.dp,
    val borderWidthThin: Dp = 1.dp,
    val borderWidthThick: Dp = 2.dp,
    val selectedBorderWidth: Dp = 2.dp,
    val dividerHeight: Dp = 1.dp,
    val cornerRadius: Dp = 12.dp,
    val cardCornerRadius: Dp = 16.dp,
    val buttonCornerRadius: Dp = 12.dp,
    val buttonHeight: Dp = 56.dp,
    val buttonMinHeight: Dp = 48.dp,
    val iconSize: Dp = 24.dp,
    val sliderIconSize: Dp = 24.dp,
    val sliderThumbSize: Dp = 28.dp,
    val selectorSize: Dp = 24.dp,
    val cardWidth: Dp = 160.dp,
    val cardHeight: Dp = 200.dp,
    val cardMinHeight: Dp = 72.dp,
    val cardMinSize: Dp = 96.dp,
    val imageCardMinHeight: Dp = 120.dp,
    val imageHeight: Dp = 180.dp,
    val captionRowMinHeight: Dp = 32.dp,
    val labelRowMinHeight: Dp = 40.dp,
    val optionMinHeight: Dp = 56.dp,
    val optionMinWidth: Dp = 96.dp,
    val unitPickerMinWidth: Dp = 120.dp,
    val wheelItemHeight: Dp = 40.dp,
)

/**
 * A static local: AppTheme provides the instance, and a read with no provider above it gets a
 * fresh all-default AppDimens from this factory. Providing a different value recomposes the whole
 * subtree under the provider, not only the composables that read it.
 */
val LocalAppDimens = staticCompositionLocalOf { AppDimens() }
