/*
 * Supplies one shared composable lambda for animated-visibility content, which always draws the
 * placeholder content.
 */
package app.monetization

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.compose.components.PlaceholderContent

internal object AnimatedVisibilityHolder {
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        PlaceholderContent()
    }
}
