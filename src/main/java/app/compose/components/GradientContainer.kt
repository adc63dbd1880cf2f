/*
 * Puts arbitrary content in a Column whose first child is a full-width 16dp gradient strip, so the
 * strip always sits directly above the content and the caller's modifier applies to both.
 */
package app.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object GradientContainer {
    @Composable
    fun Content(modifier: Modifier, content: @Composable () -> Unit) {
        // Soft shadow strip drawn above the content
        val shadowBrush = Brush.verticalGradient(
            listOf(
                Color.Transparent, Color(0x1A2E2E2E)
            )
        )
        Column(modifier) {
            // A verticalGradient with default bounds spans the element's drawn height, so the fade
            // runs over the whole 16dp, transparent at the top.
            Spacer(
                Modifier
                    .height(16.dp)
                    .fillMaxWidth()
                    .background(shadowBrush)
            )
            content()
        }
    }
}
