package app.ui.modifiers

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import app.database.dao.DaoCallbackFunction

/**
 * Draws a moving [gradient] behind the content: an infinite transition runs from 0 to 1000 px by
 * [animationSpec], and the shared draw branch paints the gradient from the origin to that point.
 */
fun Modifier.shimmer(animationSpec: InfiniteRepeatableSpec<Float>, gradient: List<Color>): Modifier = composed {
    val offset = rememberInfiniteTransition("shimmer")
        .animateFloat(0f, 1000f, animationSpec, "shimmerTransition")
    drawWithCache { DaoCallbackFunction(9, gradient, offset).invoke(this) as DrawResult }
}
