package transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.togetherWith
import app.model.Screen
import java.util.ArrayDeque

/**
 * The funnel's screen change: the new screen slides in from the end when the one it replaces went
 * on [stack], the funnel's back stack (moving on), and from the start otherwise (back).
 */
class ScreenTransitionSpec(
    private val stack: ArrayDeque<Screen>,
) : (AnimatedContentTransitionScope<Screen>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Screen>): ContentTransform = with(scope) {
        val forward = stack.peek() == initialState
        val towards = if (forward) {
            AnimatedContentTransitionScope.SlideDirection.Left
        } else {
            AnimatedContentTransitionScope.SlideDirection.Right
        }
        slideIntoContainer(towards) togetherWith slideOutOfContainer(towards)
    }
}
