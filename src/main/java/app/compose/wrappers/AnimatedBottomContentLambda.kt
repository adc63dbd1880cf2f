package app.compose.wrappers

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable

/** Bottom-bar content of showStepProgressWithContent: slides in from below while visible. */
class AnimatedBottomContentLambda(
    bottomContent: @Composable () -> Unit,
    isVisible: Boolean,
) {

    @JvmField val isVisible: Boolean = isVisible
    @JvmField val bottomContent: @Composable () -> Unit = bottomContent

    @Composable
    operator fun invoke() {
        // The enter and exit transitions both use the same vertical offset: the content's full
        // height, so it slides from and to below the screen edge.
        AnimatedVisibility(
            visible = isVisible,
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { it }),
        ) {
            bottomContent()
        }
    }
}
