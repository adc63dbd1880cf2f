package app.compose.wrappers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import lambdas.ComposableLambdas
import motion.Transitions
import offsets.VerticalOffset
import androidx.compose.animation.AnimatedVisibility

class AnimatedBottomContentLambda(
    bottomContent: ComposableLambda,
    isVisible: Boolean,
) : Function2<Composer, Int, Unit> {

    @JvmField val isVisible: Boolean = isVisible
    @JvmField val bottomContent: ComposableLambda = bottomContent

    /**
     * Skips when nothing changed and skipping is allowed; otherwise it builds the slide-in and
     * slide-out animation.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.G()
        } else {
            // The enter and exit transitions both use a vertical offset of 5.
            val enter = Transitions.enterVertically(VerticalOffset(5))
            val exit = Transitions.exitVertically(1, VerticalOffset(5))
            // The visibility content is remembered under a fixed key, so the same lambda instance
            // survives recompositions.
            val content = ComposableLambdas.rememberComposableLambda(-463110564, composer,
                AnimatedVisibilityContentLambda(bottomContent))
            AnimatedVisibility(isVisible, null, enter, exit, null, content, composer, 200064, 18)
        }
    }
}
