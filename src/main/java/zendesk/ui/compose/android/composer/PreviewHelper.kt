/*
 * Supplies sample strings, click-log messages and icon-tint logic for composer previews.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.material3.LocalColorScheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import zendesk.ui.compose.android.R

internal object PreviewHelper {

    const val Tag = "PREVIEW"

    const val Emoji = "🍣"
    const val rtlText = "سجسج سجسج سجسج"

    const val AttachButtonClickMessage = "onAttachButtonClick"
    const val SendButtonClickMessage = "onSendButtonClick"

    /**
     * Six newline-separated lines, so the text is taller than one line.
     */
    const val TooLongText = "1\n2\n3\n4\n5\n6"

    /**
     * Branch order matters: disabled wins over active, so enabled=false with active=true still
     * yields default_color; only an enabled, inactive icon falls back to the theme's onSurface.
     */
    @Composable
    fun getComposerIconTint(enabled: Boolean = true, active: Boolean = false): Color {
        return when {
            enabled.not() -> colorResource(id = R.color.default_color)
            active -> colorResource(id = R.color.action_color)
            else -> LocalColorScheme.current.onSurface
        }
    }
}
