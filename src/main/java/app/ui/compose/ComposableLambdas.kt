/*
 * A shared AnimatedVisibility content lambda that draws PlaceholderContent.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.compose.components.PlaceholderContent

object ComposableLambdas {
    /**
     * JvmStatic also exposes the getter to Java as a static method.
     */
    @JvmStatic
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        PlaceholderContent()
    }
}
