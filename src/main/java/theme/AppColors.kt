/*
 * Holds the default colour of every role the screens read, split into flat top-level fields and
 * nested immutable groups that AppColors builds as constructor defaults. Composables reach one
 * instance through LocalAppColors, either directly or through the companion's getters. LocalColors
 * is the same local, so providing either provides both. Each field is its own literal, so many
 * fields repeat one value, and changing a shade means changing every field that holds it. None of
 * the classes is a data class, so instances compare by identity and have no copy.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's colour set, read through AppTheme.colors and LocalAppColors. Each group holds the shades
 * that the screens read by role; the stock values follow the UM palette (teal brand, grey scale).
 */
@Immutable
class AppColors(
    val above: AboveColors = AboveColors(),
    val accent: AccentColors = AccentColors(),
    val backgrounds: BackgroundsColors = BackgroundsColors(),
    val base: BaseColors = BaseColors(),
    val below: BelowColors = BelowColors(),
    val black: BlackColors = BlackColors(),
    val brand: BrandColors = BrandColors(),
    val content: ContentColors = ContentColors(),
    val controls: ControlsColors = ControlsColors(),
    val fasting: FastingColors = FastingColors(),
    val fill: FillColors = FillColors(),
    val inverse: InverseColors = InverseColors(),
    val neutral: NeutralColors = NeutralColors(),
    val onTrack: OnTrackColors = OnTrackColors(),
    val palette: PaletteColors = PaletteColors(),
    val primary: PrimaryColors = PrimaryColors(),
    val scheme: SchemeColors = SchemeColors(),
    val snackbar: SnackbarColors = SnackbarColors(),
    val status: StatusColors = StatusColors(),
    val surface: SurfaceColors = SurfaceColors(),
    val text: TextColors = TextColors(),
    val accentBorder: Color = Color(0xFFE8E8E8),
    val background: Color = Color(0xFFF5F5F5),
    val border: Color = Color(0xFFE8E8E8),
    val borderColor: Color = Color(0xFFE8E8E8),
    val borderPrimary: Color = Color(0xFFE8E8E8),
    val brightContrast: Color = Color(0xFF008577),
    val cardBackground: Color = Color(0xFFF5F5F5),
    val cardContentBackground: Color = Color(0xFFF5F5F5),
    val contrastText: Color = Color(0xFF292929),
    val divider: Color = Color(0xFFE8E8E8),
    val dividerColor: Color = Color(0xFFE8E8E8),
    val fillDisabled: Color = Color(0xFFF5F5F5),
    val fillPrimary: Color = Color(0xFF008577),
    val highlight: Color = Color(0xFFEAF7F6),
    val indicator: Color = Color(0xFF008577),
    val label: Color = Color(0xFF757575),
    val labelBackground: Color = Color(0xFFF5F5F5),
    val labelText: Color = Color(0xFF757575),
    val loader: Color = Color(0xFF008577),
    val mutedBorder: Color = Color(0xFFDBDBDB),
    val navigationIcon: Color = Color(0xFF5C5C5C),
    val onAccent: Color = Color(0xFFFFFFFF),
    val onFillPrimary: Color = Color(0xFFFFFFFF),
    val outline: Color = Color(0xFFE8E8E8),
    val pickerHighlight: Color = Color(0xFFEAF7F6),
    val popupBackground: Color = Color(0xFF292929),
    val primaryText: Color = Color(0xFF292929),
    val screenBackground: Color = Color(0xFFF5F5F5),
    val scrim: Color = Color(0x66000000),
    val secondary: Color = Color(0xFFF4C017),
    val secondaryBackground: Color = Color(0xFFF5F5F5),
    val secondaryCard: Color = Color(0xFFF5F5F5),
    val secondaryText: Color = Color(0xFF757575),
    val sliderThumb: Color = Color(0xFF008577),
    val sliderTick: Color = Color(0xFFE8E8E8),
    val sliderTrack: Color = Color(0xFFE8E8E8),
    val surfaceBorder: Color = Color(0xFFE8E8E8),
    val surfaceMuted: Color = Color(0xFFF5F5F5),
    val surfaceVariant: Color = Color(0xFFF5F5F5),
    val textPrimary: Color = Color(0xFF292929),
    val textSecondary: Color = Color(0xFF757575),
    val titleText: Color = Color(0xFF292929),
    val warning: Color = Color(0xFFE53935),
) {

    /** The current theme's colours (LocalAppColors), for composables that read them as AppColors.x. */
    companion object {
        /**
         * These getters can be read only inside composition. Because the local is static, single
         * reads are not tracked, and a newly provided value recomposes all content under the
         * provider.
         */
        val current: AppColors
            @Composable @ReadOnlyComposable get() = LocalAppColors.current

        /**
         * This getter and primary are shortcuts for two groups, so AppColors.black.text reads the
         * provided set's group, not the defaults.
         */
        val black: BlackColors
            @Composable @ReadOnlyComposable get() = LocalAppColors.current.black

        val primary: PrimaryColors
            @Composable @ReadOnlyComposable get() = LocalAppColors.current.primary
    }

    // Channel values fall as the shade number rises (E8 at 200, 29 at 900), so a higher number is
    // darker.
    @Immutable
    class AboveColors(
        val shade200: Color = Color(0xFFE8E8E8),
        val shade500: Color = Color(0xFF757575),
        val shade600: Color = Color(0xFF5C5C5C),
        val shade900: Color = Color(0xFF292929),
    )

    // action, content, indicator, main and primary hold one value, and each can be overridden on
    // its own.
    @Immutable
    class AccentColors(
        val action: Color = Color(0xFF008577),
        val background: Color = Color(0xFFF5F5F5),
        val content: Color = Color(0xFF008577),
        val indicator: Color = Color(0xFF008577),
        val light: Color = Color(0xFFEAF7F6),
        val link: Color = Color(0xFF2F80ED),
        val main: Color = Color(0xFF008577),
        val primary: Color = Color(0xFF008577),
        val shade400: Color = Color(0xFF8F8F8F),
        val black: Color = Color(0xFF292929),
    )

    // primary holds the same value as SurfaceColors.primary, secondary the same as the top-level
    // background, and divider the same as the top-level divider.
    @Immutable
    class BackgroundsColors(
        val primary: Color = Color(0xFFFFFFFF),
        val secondary: Color = Color(0xFFF5F5F5),
        val divider: Color = Color(0xFFE8E8E8),
    )

    // gray and grey are two fields with one value, as are content, textPrimary and black. Callers
    // of either spelling get the same colour until one of them is overridden.
    @Immutable
    class BaseColors(
        val background: Color = Color(0xFFF5F5F5),
        val content: Color = Color(0xFF292929),
        val onSnackbar: Color = Color(0xFFFFFFFF),
        val surface: Color = Color(0xFFF5F5F5),
        val textPrimary: Color = Color(0xFF292929),
        val textSecondary: Color = Color(0xFF757575),
        val primary: Color = Color(0xFF008577),
        val black: Color = Color(0xFF292929),
        val white: Color = Color(0xFFFFFFFF),
        val gray: Color = Color(0xFF757575),
        val grey: Color = Color(0xFF757575),
        val lightenCoolGrey: Color = Color(0xFFE8E8E8),
    )

    // shade200 and shade300 hold the same value, so those two steps look alike by default.
    @Immutable
    class BelowColors(
        val shade200: Color = Color(0xFFE8E8E8),
        val shade300: Color = Color(0xFFE8E8E8),
        val shade400: Color = Color(0xFF8F8F8F),
        val shade700: Color = Color(0xFF424242),
        val shade950: Color = Color(0xFF292929),
    )

    // background, cardBackground and screenBackground share the value of the top-level background,
    // and primary, text and textPrimary share that of primaryText.
    @Immutable
    class BlackColors(
        val background: Color = Color(0xFFF5F5F5),
        val primary: Color = Color(0xFF292929),
        val cardBackground: Color = Color(0xFFF5F5F5),
        val divider: Color = Color(0xFFE8E8E8),
        val screenBackground: Color = Color(0xFFF5F5F5),
        val text: Color = Color(0xFF292929),
        val textPrimary: Color = Color(0xFF292929),
        val textSecondary: Color = Color(0xFF757575),
    )

    // accent, main and primary hold one value. light holds the top-level border value, and
    // secondary matches the top-level secondary.
    @Immutable
    class BrandColors(
        val accent: Color = Color(0xFF008577),
        val black: Color = Color(0xFF292929),
        val blue: Color = Color(0xFF2F80ED),
        val main: Color = Color(0xFF008577),
        val primary: Color = Color(0xFF008577),
        val light: Color = Color(0xFFE8E8E8),
        val secondary: Color = Color(0xFFF4C017),
        val text: Color = Color(0xFF292929),
    )

    // secondaryText, tertiaryText and tertiary share one value. primary holds the value of
    // AccentColors.main, while primaryText holds that of the top-level primaryText.
    @Immutable
    class ContentColors(
        val black: Color = Color(0xFF292929),
        val divider: Color = Color(0xFFE8E8E8),
        val icon: Color = Color(0xFF5C5C5C),
        val inverse: Color = Color(0xFFFFFFFF),
        val primary: Color = Color(0xFF008577),
        val primaryText: Color = Color(0xFF292929),
        val secondaryText: Color = Color(0xFF757575),
        val tertiaryText: Color = Color(0xFF757575),
        val tertiary: Color = Color(0xFF757575),
    )

    // handle holds the top-level background value, and primary the AccentColors.main value.
    @Immutable
    class ControlsColors(
        val handle: Color = Color(0xFFF5F5F5),
        val primary: Color = Color(0xFF008577),
    )

    // One field, holding the same value as the top-level secondary.
    @Immutable
    class FillColors(
        val secondary: Color = Color(0xFFF4C017),
    )

    // One field, holding the top-level background value.
    @Immutable
    class InverseColors(
        val background: Color = Color(0xFFF5F5F5),
    )

    // The largest group, where many roles repeat a few values. shade800 and dark are equal, as are
    // shade900, content, text, textPrimary and black, and primary holds the AccentColors.main
    // value.
    @Immutable
    class NeutralColors(
        val background: Color = Color(0xFFF5F5F5),
        val border: Color = Color(0xFFE8E8E8),
        val card: Color = Color(0xFFF5F5F5),
        val content: Color = Color(0xFF292929),
        val dark: Color = Color(0xFF424242),
        val darkest: Color = Color(0xFF121212),
        val light: Color = Color(0xFFE8E8E8),
        val lightest: Color = Color(0xFFF5F5F5),
        val medium: Color = Color(0xFF8F8F8F),
        val muted: Color = Color(0xFFF5F5F5),
        val outline: Color = Color(0xFFE8E8E8),
        val primary: Color = Color(0xFF008577),
        val shade50: Color = Color(0xFFF5F5F5),
        val shade800: Color = Color(0xFF424242),
        val shade900: Color = Color(0xFF292929),
        val subdued: Color = Color(0xFF757575),
        val surface: Color = Color(0xFFF5F5F5),
        val text: Color = Color(0xFF292929),
        val textOnInverse: Color = Color(0xFFFFFFFF),
        val textPrimary: Color = Color(0xFF292929),
        val textSecondary: Color = Color(0xFF757575),
        val white: Color = Color(0xFFFFFFFF),
        val black: Color = Color(0xFF292929),
    )

    // Seven steps whose values never rise as the number rises. shade200 and shade300 are equal, as
    // in BelowColors.
    @Immutable
    class OnTrackColors(
        val shade200: Color = Color(0xFFE8E8E8),
        val shade300: Color = Color(0xFFE8E8E8),
        val shade400: Color = Color(0xFF8F8F8F),
        val shade500: Color = Color(0xFF757575),
        val shade600: Color = Color(0xFF5C5C5C),
        val shade700: Color = Color(0xFF424242),
        val shade900: Color = Color(0xFF292929),
    )

    // shadow is primaryText's colour channels at alpha 0x33, about 20% opacity. red shares its
    // value with StatusColors.error and the top-level warning, but each of the three is overridden
    // separately.
    @Immutable
    class PaletteColors(
        val background: Color = Color(0xFFF5F5F5),
        val cardBackground: Color = Color(0xFFF5F5F5),
        val divider: Color = Color(0xFFE8E8E8),
        val icon: Color = Color(0xFF5C5C5C),
        val outline: Color = Color(0xFFE8E8E8),
        val red: Color = Color(0xFFE53935),
        val shadow: Color = Color(0x33292929),
        val surface: Color = Color(0xFFF5F5F5),
        val text: Color = Color(0xFF292929),
        val textPrimary: Color = Color(0xFF292929),
        val textSecondary: Color = Color(0xFF757575),
        val container: Color = Color(0xFFF5F5F5),
        val containerStroke: Color = Color(0xFFE8E8E8),
        val iconTint: Color = Color(0xFF5C5C5C),
        val black: Color = Color(0xFF292929),
        val onBadge: Color = Color(0xFFFFFFFF),
        val border: Color = Color(0xFFE8E8E8),
    )

    // dark, main, accent and startDot share one value, and endDot holds the top-level secondary's
    // value. light and border are equal.
    @Immutable
    class PrimaryColors(
        val border: Color = Color(0xFFE8E8E8),
        val dark: Color = Color(0xFF008577),
        val light: Color = Color(0xFFE8E8E8),
        val lightest: Color = Color(0xFFF5F5F5),
        val main: Color = Color(0xFF008577),
        val accent: Color = Color(0xFF008577),
        val text: Color = Color(0xFF292929),
        val startDot: Color = Color(0xFF008577),
        val endDot: Color = Color(0xFFF4C017),
    )

    // s0 and x0 hold the same value as the top-level onAccent, s25 and x300 that of the top-level
    // border, and x0Inverse that of primaryText.
    @Immutable
    class SchemeColors(
        val s0: Color = Color(0xFFFFFFFF),
        val s25: Color = Color(0xFFE8E8E8),
        val x0: Color = Color(0xFFFFFFFF),
        val x0Inverse: Color = Color(0xFF292929),
        val x300: Color = Color(0xFFE8E8E8),
    )

    // background holds the top-level background value. BaseColors.onSnackbar is a separate field
    // and is not derived from it.
    @Immutable
    class SnackbarColors(
        val background: Color = Color(0xFFF5F5F5),
    )

    // Overriding error alone leaves warning and palette.red at their stock value.
    @Immutable
    class StatusColors(
        val error: Color = Color(0xFFE53935),
    )

    // primary matches BackgroundsColors.primary rather than the background beside it, which
    // matches BaseColors.surface.
    @Immutable
    class SurfaceColors(
        val background: Color = Color(0xFFF5F5F5),
        val primary: Color = Color(0xFFFFFFFF),
        val text: Color = Color(0xFF292929),
    )

    // accent, main and primary share the AccentColors.main value, and disabled and hint share one
    // value.
    @Immutable
    class TextColors(
        val accent: Color = Color(0xFF008577),
        val background: Color = Color(0xFFF5F5F5),
        val dividerDark: Color = Color(0xFFE8E8E8),
        val inverse: Color = Color(0xFFFFFFFF),
        val main: Color = Color(0xFF008577),
        val primary: Color = Color(0xFF008577),
        val secondary: Color = Color(0xFF757575),
        val disabled: Color = Color(0xFF8F8F8F),
        val hint: Color = Color(0xFF8F8F8F),
    )

    // This group is last in the file but is passed to AppColors as fasting. progress takes the
    // AccentColors.main value, and track the top-level border value.
    @Immutable
    class FastingColors(
        val progress: Color = Color(0xFF008577),
        val track: Color = Color(0xFFE8E8E8),
    )
}

/** The colour set of the current theme; AppTheme provides it, the stock set stands when none is provided. */
val LocalAppColors = staticCompositionLocalOf { AppColors() }

/** The same colour set under the name the screens read it by. */
val LocalColors = LocalAppColors
