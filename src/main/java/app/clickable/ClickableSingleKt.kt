/*
 * Modifier extensions that make an element tappable, differing in indication and in whether taps
 * pass through a ClickDebouncer first. The debounced variants use composed so that the interaction
 * source and debouncer are remembered per element across recompositions, rather than rebuilt each
 * time.
 */
package app.clickable

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.base.ClickDebouncer

/**
 * Taps call onClick directly with no indication and no debouncing.
 */
public fun Modifier.clickableSingle(
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = clickable(
    interactionSource = MutableInteractionSource(),
    indication = null,
    enabled = enabled,
    onClick = onClick
)

public fun Modifier.clickableSingleWithDelay(
    intervalMillis: Long = 500,
    onClick: () -> Unit
): Modifier = composed {
    // Uses the theme's indication provided at this point of the composition.
    val indication = LocalIndication.current
    val interactionSource = remember { MutableInteractionSource() }
    // Remembered without a key, so the debouncer keeps the first interval even if intervalMillis
    // later changes.
    val clickDebouncer = remember { ClickDebouncer(intervalMillis = intervalMillis) }

    clickable(
        interactionSource = interactionSource,
        indication = indication,
        role = null,
        onClickLabel = null,
        onClick = { clickDebouncer.debounce(action = onClick) }
    )
}

/**
 * Same as [clickableSingleWithDelay] with a fixed 500 ms interval, but without an indication.
 */
public fun Modifier.clickableSingleNoIndication(
    onClick: () -> Unit
): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    val clickDebouncer = remember { ClickDebouncer(intervalMillis = 500) }

    clickable(
        interactionSource = interactionSource,
        indication = null,
        role = null,
        onClickLabel = null,
        onClick = { clickDebouncer.debounce(action = onClick) }
    )
}

/**
 * A tappable item with the theme's indication.
 */
public fun Modifier.clickableItem(
    onClick: () -> Unit
): Modifier = clickable(onClick = onClick)
