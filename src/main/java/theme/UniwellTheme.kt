/*
 * Gives composables the current UnimealTheme's colors, size and typography, each read from
 * LocalUniwellTheme, which throws if no theme was provided above.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

object UniwellTheme {
    /**
     * A static local: providing a new theme recomposes the whole subtree under the provider rather
     * than tracking individual readers.
     */
    val LocalUniwellTheme = staticCompositionLocalOf<UnimealTheme> { error("No Colors provided") }

    val defaultUnimealTheme = UnimealTheme(colors = UnimealColors.unimealColors)

    private val secondaryUnimealTheme = UnimealTheme(
        colors = UnimealColors.emptyColors,
        size = UnimealSize(),
        fontSize = UnimealFontSize(),
        typography = UnimealTypography(),
    )

    val colors: UnimealColors
        @Composable
        @ReadOnlyComposable
        get() = LocalUniwellTheme.current.colors

    val defaultTheme: UnimealSize
        @Composable
        @ReadOnlyComposable
        get() = LocalUniwellTheme.current.size

    val typography: UnimealTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalUniwellTheme.current.typography
}
