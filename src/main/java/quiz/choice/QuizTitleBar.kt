/*
 * Shows a title as one Text, styled by default with the theme's largeTitle and placed by the
 * caller's modifier.
 */
package quiz.choice

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import theme.AppTheme

@Composable
fun showTitle(
    modifier: Modifier = Modifier,
    title: String,
    style: TextStyle = AppTheme.typography.largeTitle,
) {
    Text(
        text = title,
        modifier = modifier,
        style = style,
    )
}
