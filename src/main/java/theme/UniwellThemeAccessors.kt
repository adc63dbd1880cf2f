/*
 * Composable getters reading the current UMColorScheme from UniwellShapes and UMTypography from
 * Fonts.shapes; both only read composition locals.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object UniwellThemeAccessors {
    val currentColors: UMColorScheme
        @Composable
        @ReadOnlyComposable
        get() = UniwellShapes.LocalColorScheme.current

    val currentTypography: UMTypography
        @Composable
        @ReadOnlyComposable
        get() = Fonts.shapes.current
}
