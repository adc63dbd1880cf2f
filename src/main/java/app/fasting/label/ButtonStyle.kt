/*
 * Two colour schemes for buttons, each giving a background and a content colour.
 */
package app.fasting.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/**
 * Colours are composable lambdas, so AppTheme is read when they are invoked during composition.
 */
internal enum class ButtonStyle(
    val backgroundColor: @Composable () -> Color,
    val contentColor: @Composable () -> Color,
) {
    Primary(
        backgroundColor = {
            AppTheme.colors.base.primary
        },
        contentColor = {
            AppTheme.colors.accent.black
        }
    ),
    Secondary(
        backgroundColor = {
            AppTheme.colors.base.black
        },
        contentColor = {
            AppTheme.colors.base.primary
        }
    )
}
