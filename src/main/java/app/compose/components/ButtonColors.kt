/*
 * Groups the container and content colours for the enabled and disabled button states.
 */
package app.compose.components

import androidx.compose.ui.graphics.Color

data class ButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color
)
