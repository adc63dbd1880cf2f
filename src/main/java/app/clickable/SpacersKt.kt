/*
 * Composable spacer helpers that reserve a fixed width or height, plus a full-width strip that
 * fades from transparent to a given colour.
 */
package app.clickable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import theme.AppTheme
import theme.UniwellTheme

@Composable
fun spacerWidth(width: Dp) {
    Spacer(
        modifier = Modifier.width(width),
    )
}

@Composable
fun gradientBackground(
    height: Dp = UniwellTheme.defaultTheme.width,
    alphaRatio: Float = UniwellTheme.defaultTheme.alpha,
    color: Color = AppTheme.colors.background,
) {
    // verticalGradient runs top to bottom by default. The top edge stays fully transparent, and
    // the colour reaches alphaRatio opacity only at the bottom.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(Color.Transparent, color.copy(alpha = alphaRatio)),
                ),
            ),
    )
}

@Composable
fun spacerHeight(height: Dp) {
    Spacer(
        modifier = Modifier.height(height),
    )
}
