package app.compose.wrappers

import androidx.compose.runtime.Composer
import lambdas.ComposableLambda
import motion.VisibilityScope

class AnimatedVisibilityContentLambda(
    @JvmField val bottomContent: ComposableLambda,
) : Function3<VisibilityScope, Composer, Int, Unit> {

    override operator fun invoke(
        scope: VisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // Scope and incoming flags are ignored; the bottom content is always invoked with zero
        // changed flags.
        bottomContent.invoke(composer, 0)
    }
}
