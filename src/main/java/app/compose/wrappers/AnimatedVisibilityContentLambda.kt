/*
 * Adapts a stored composable lambda to the three-argument content shape that AnimatedVisibility
 * expects. The scope and the incoming changed value are dropped, and the lambda always receives 0
 * as its flags.
 */
package app.compose.wrappers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.animation.AnimatedVisibilityScope

class AnimatedVisibilityContentLambda(
    @JvmField val bottomContent: ComposableLambda,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override operator fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        bottomContent.invoke(composer, 0)
    }
}
