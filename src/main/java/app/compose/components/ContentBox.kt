/*
 * Two full-area loading views built on Box and CircularProgressIndicator. FillerBox only pads the
 * area and centres a spinner. PlaceholderContent also covers the area with the scrim colour and
 * consumes all pointer input, so the screen beneath stays inert while it shows.
 */
package app.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * Fills the given area and shows a centred loader in the theme's loader colour; no padding means
 * zero padding.
 */
@Composable
fun FillerBox(modifier: Modifier, padding: PaddingValues? = null) {
    // Padding comes before fillMaxSize, so the box fills the space left after padding and the
    // spinner is centred within that space.
    Box(modifier = modifier.padding(padding ?: PaddingValues(0.dp)).fillMaxSize()) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = AppTheme.colors.loader,
        )
    }
}

@Composable
fun PlaceholderContent() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.scrim, RectangleShape)
            // Swallows touches so that nothing below the placeholder reacts
            .pointerInput(Unit) {
                // Keyed on Unit, this block starts once and loops until its coroutine is cancelled
                // when the box leaves composition.
                awaitPointerEventScope {
                    while (true) {
                        awaitPointerEvent().changes.forEach { it.consume() }
                    }
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = AppTheme.colors.indicator)
    }
}
