/*
 * Wraps the quiz step content in AppTheme, passing position to its Int parameter.
 */
package app.compose.wrappers

import androidx.compose.runtime.Composable
import theme.AppTheme

@Composable
public fun QuizBottomBar(
    onPreviousPressed: () -> Unit,
    onNextClick: () -> Unit,
    position: Int,
) {
    AppTheme {
        QuizBottomBarContent(onPreviousPressed, position, onNextClick)
    }
}
