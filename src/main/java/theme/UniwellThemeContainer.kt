/*
 * Wraps content in a default MaterialTheme and overrides two composition locals for everything
 * inside it. It provides none of the Uniwell theme locals, so screens that read those need another
 * provider around them.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun WrapWithTheme(
    content: @Composable () -> Unit,
) {
    // MaterialTheme sits outside so the provider's values override its defaults for content;
    // RippleAlpha's four alphas (dragged, focused, hovered, pressed) are all 0.1, so each state
    // gives the same black tint.
    MaterialTheme {
        // Overscroll effect off, ripple with a faint fixed alpha
        CompositionLocalProvider(
            LocalOverscrollConfiguration provides null,
            LocalRippleConfiguration provides RippleConfiguration(Color.Black, RippleAlpha(0.1f, 0.1f, 0.1f, 0.1f)),
            content = content,
        )
    }
}
