/*
 * Holds the UMColorScheme composition local, which throws when read without a provider.
 */
package theme

import androidx.compose.runtime.staticCompositionLocalOf

object UniwellShapes {
    val LocalColorScheme = staticCompositionLocalOf<UMColorScheme> { error("No Colors provided") }
}
