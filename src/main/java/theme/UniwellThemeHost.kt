package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The colour scheme read by the UM components; the same local that UniwellShapes declares.
 */
val LocalUMColorScheme: ProvidableCompositionLocal<UMColorScheme> = UniwellShapes.LocalColorScheme

/** The typography read by the UM components; the same local that Fonts declares. */
val LocalUMTypography: ProvidableCompositionLocal<UMTypography> = Fonts.shapes

/**
 * The app's Compose theme: provides the stock UM colour scheme, then the Material wrapper of
 * WrapWithTheme around the content.
 */
object UniwellThemeContainer {

    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        CompositionLocalProvider(LocalUMColorScheme provides UMColorScheme()) {
            theme.WrapWithTheme(content)
        }
    }

    @Composable
    fun WrapWithTheme(content: @Composable () -> Unit) = invoke(content)
}
