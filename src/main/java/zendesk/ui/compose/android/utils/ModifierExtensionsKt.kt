/*
 * Provides a Compose modifier that mirrors content horizontally for right-to-left layouts.
 */
package zendesk.ui.compose.android.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * Flips the Modifier horizontally if layout direction is [LayoutDirection.Rtl].
 */
internal fun Modifier.mirror(): Modifier = composed {
    // Wrapping in composed lets the layout direction be read from the composition at each use
    // site.
    if (LocalLayoutDirection.current == LayoutDirection.Rtl) {
        // A negative X scale draws the content mirrored without changing its measured size or
        // placement.
        scale(scaleX = -1f, scaleY = 1f)
    } else {
        this
    }
}
