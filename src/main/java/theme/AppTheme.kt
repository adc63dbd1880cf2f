/*
 * Invoking AppTheme installs the colour, text-style and size sets as composition locals, and the
 * properties below read them back from the nearest invocation. Size and text-style reads outside
 * any AppTheme fall back to their locals' all-default sets.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The app's Compose theme. `AppTheme { ... }` provides the colour set, text styles and sizes, then
 * the UM colour scheme and Material wrapper of UniwellThemeContainer around the content; the
 * accessors read what the nearest AppTheme provides.
 */
object AppTheme {

    @Composable
    operator fun invoke(
        colors: AppColors = AppColors(),
        typography: AppTypography = AppTypography(),
        dimens: AppDimens = AppDimens(),
        content: @Composable () -> Unit,
    ) {
        // All three locals are provided in one call, so everything inside content, including the
        // wrapper below, sees the same colours, styles and sizes.
        CompositionLocalProvider(
            LocalAppColors provides colors,
            LocalAppTypography provides typography,
            LocalAppDimens provides dimens,
        ) {
            UniwellThemeContainer(content)
        }
    }

    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    val palette: AppColors.PaletteColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current.palette

    val typography: AppTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalAppTypography.current

    /**
     * dimens, dimensions, spacing, sizes and defaultTheme all return the same object from
     * LocalAppDimens, so any of them can be used interchangeably.
     */
    val dimens: AppDimens
        @Composable
        @ReadOnlyComposable
        get() = LocalAppDimens.current

    val dimensions: AppDimens
        @Composable
        @ReadOnlyComposable
        get() = LocalAppDimens.current

    val spacing: AppDimens
        @Composable
        @ReadOnlyComposable
        get() = LocalAppDimens.current

    val sizes: AppDimens
        @Composable
        @ReadOnlyComposable
        get() = LocalAppDimens.current

    val defaultTheme: AppDimens
        @Composable
        @ReadOnlyComposable
        get() = LocalAppDimens.current

    /**
     * Forwards to the package-level local of the same name, so AppTheme.LocalUMColorScheme and
     * theme.LocalUMColorScheme are one key.
     */
    val LocalUMColorScheme: ProvidableCompositionLocal<UMColorScheme>
        get() = theme.LocalUMColorScheme

    // The same reads for compiled Compose output, which hands its Composer in.
    @OptIn(InternalComposeApi::class)
    fun colors(composer: Composer): AppColors = composer.consume(LocalAppColors)

    @OptIn(InternalComposeApi::class)
    fun typography(composer: Composer): AppTypography = composer.consume(LocalAppTypography)

    /**
     * These consume the same locals as the getters above, so both ways of reading see the same
     * provided values.
     */
    @OptIn(InternalComposeApi::class)
    fun dimens(composer: Composer): AppDimens = composer.consume(LocalAppDimens)

    @OptIn(InternalComposeApi::class)
    fun sizes(composer: Composer): AppDimens = composer.consume(LocalAppDimens)
}
