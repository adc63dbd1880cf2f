/*
 * Defines composable blocks that each draw a QuickReplyOptionChip with a fixed label, the theme's
 * primary color and a new MutableInteractionSource, and blocks that place those chips inside a
 * Surface.
 */
package zendesk.ui.compose.android.conversation.quickreply

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.foundation.interaction.MutableInteractionSource

internal val lambda1: @Composable () -> Unit = @Composable {
    QuickReplyOptionChip(
        "Archery",
        MaterialTheme.colorScheme.primary,
        MutableInteractionSource(),
    )
}

internal val lambda2: @Composable () -> Unit = @Composable {
    Surface(content = lambda1)
}

internal val lambda3: @Composable () -> Unit = @Composable {
    // This chip's label is long enough to need more than one line of text.
    QuickReplyOptionChip(
        "A really long example of a quick reply that spans two lines.",
        MaterialTheme.colorScheme.primary,
        MutableInteractionSource(),
    )
}

internal val lambda4: @Composable () -> Unit = @Composable {
    Surface(content = lambda3)
}
