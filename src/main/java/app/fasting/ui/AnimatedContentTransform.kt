/*
 * Builds the enter-and-exit transition for an AnimatedContent block. An instance is a function
 * value that takes the transition scope and slides the new content in and the old content out in
 * the direction chosen by isExpanded.
 */
package app.fasting.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.ui.unit.IntOffset

internal class AnimatedContentTransform(
    private val isExpanded: Boolean,
) : (AnimatedContentTransitionScope<*>) -> ContentTransform {

    override operator fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        // Both slides share this 300 ms IntOffset tween, so the incoming and outgoing content move
        // in lockstep.
        val animationSpec = tween<IntOffset>(
            durationMillis = 300,
        )

        // Slide to the left when expanded, to the right otherwise
        val towards = if (isExpanded) {
            AnimatedContentTransitionScope.SlideDirection.Left
        } else {
            AnimatedContentTransitionScope.SlideDirection.Right
        }

        return scope.run {
            // Both calls get the same direction, so the old content leaves toward the side the new
            // content is heading. The two pieces then travel as one strip, and togetherWith runs
            // them at once.
            slideIntoContainer(towards, animationSpec) togetherWith slideOutOfContainer(towards, animationSpec)
        }
    }
}
