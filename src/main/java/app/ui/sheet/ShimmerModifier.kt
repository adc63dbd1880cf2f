/*
 * Adds animated drawing to a modifier: an infinite transition drives a float with the given spec,
 * and the colors and that animated state go to a cached draw callback chained onto the incoming
 * modifier. The class is itself a function of modifier, composer and changed flags, so it runs
 * during composition.
 */
package app.ui.sheet

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import app.database.dao.DaoCallbackFunction
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition

class ShimmerModifier(
    val animationSpec: InfiniteRepeatableSpec<Float>,
    val colors: List<Color>,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.N(1938246225)
        // The value runs from 0 to 1000 under animationSpec; transition holds the animated state,
        // not a plain number.
        val transition = animateFloat(
            rememberInfiniteTransition("shimmer", composer, 0),
            0f,
            1000f,
            animationSpec,
            "shimmerTransition",
            composer,
            29112,
            0,
        )
        @Suppress("UNCHECKED_CAST")
        val shimmered = modifier.drawWithCache(DaoCallbackFunction(9, colors, transition) as CacheDrawScope.() -> DrawResult)
        composer.H()
        return shimmered
    }
}
