/*
 * Small Compose helpers for reading navigation arguments, handling clicks with a debounce and no
 * ripple, chaining modifiers conditionally, and applying even theme padding.
 */
package app.clickable

import androidx.compose.foundation.layout.PaddingValues
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalView
import androidx.navigation.Navigation
import app.base.ClickDebouncer
import theme.UniwellTheme

@Composable
fun rememberSavedStateBundle(): Bundle? {
    val view = LocalView.current
    // The result is null when there is no current back-stack entry or it has no arguments;
    // findNavController throws if the view has no navigation controller attached.
    return Navigation.findNavController(view).currentBackStackEntry?.arguments
}

fun Modifier.clickableWithIndication(interval: Long = 500, onClick: () -> Unit = {}): Modifier {
    return composed {
        // remember keeps one debouncer per composition, so the interval holds across
        // recompositions; composed gives remember the composable context it needs.
        val debouncer = remember { ClickDebouncer(interval) }
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { debouncer.debounce { onClick() } },
        )
    }
}

/**
 * When true, the given modifier is appended after the receiver's chain; when false, the receiver
 * is returned unchanged.
 */
fun Modifier.modifierIf(condition: Boolean, modifier: Modifier): Modifier = when {
    condition -> then(modifier)
    else -> this
}

@Composable
fun defaultContentPadding(): PaddingValues = PaddingValues(
    UniwellTheme.defaultTheme.padding,
    UniwellTheme.defaultTheme.padding,
    UniwellTheme.defaultTheme.padding,
    UniwellTheme.defaultTheme.padding,
)
