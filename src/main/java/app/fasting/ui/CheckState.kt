/*
 * Maps a card's checked or unchecked state to its look. Each constant carries a background colour
 * read from the theme and a Modifier extension that either adds a border or leaves the modifier as
 * it is.
 */
package app.fasting.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * Both properties are composable lambdas, so they can only be invoked from composable code.
 */
internal enum class CheckState(
    val backgroundColor: @Composable () -> Color,
    val applyBorderChanges: @Composable Modifier.() -> Modifier,
) {
    /**
     * Checked pairs the highlight background with a 2 dp accent-coloured border rounded at 12 dp.
     */
    Checked(
        backgroundColor = { AppTheme.colors.highlight },
        applyBorderChanges = {
            border(
                width = 2.dp,
                color = AppTheme.colors.accent.primary,
                shape = RoundedCornerShape(12.dp),
            )
        },
    ),
    /**
     * NotChecked returns the receiver modifier unchanged, so callers can chain applyBorderChanges
     * without branching on the state.
     */
    NotChecked(
        backgroundColor = { AppTheme.colors.secondaryCard },
        applyBorderChanges = { this },
    ),
    ;

    companion object
}
