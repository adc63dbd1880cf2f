/*
 * Runs the plan-creation screen's timed sequence. A child coroutine, launched in the given scope,
 * scrolls the step list once from the top across every step at a linear pace. Meanwhile the
 * calling coroutine raises progressState one step per delay. run suspends until progress reaches
 * its end, then waits one more second and calls onFinished. The scroll and the progress run at the
 * same time and do not wait for each other.
 */
package app.compose.wrappers

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import handlers.NavigateNextHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import quiz.CreatingPlanContent

class CreatingPlanProgressEffect(
    private val content: CreatingPlanContent,
    private val stepWidth: Float,
    private val animationDurationMs: Long,
    private val onFinished: NavigateNextHandler,
    private val scrollState: LazyListState,
    private val stepProgress: Float,
    private val progressState: MutableFloatState,
) {

    // Scrolls through the steps while the progress advances one step per delay
    suspend fun run(scope: CoroutineScope) {
        scope.launch { animationEffect.run() }
        for (it in content.progressStart..content.progressEnd) {
            // Progress is the step number times stepWidth. For example, progressStart 0,
            // progressEnd 10 and stepWidth 0.1 give 11 updates from 0.0 to 1.0, each held for
            // animationDurationMs.
            progressState.floatValue = it * stepWidth
            delay(animationDurationMs)
        }
        // The final progress value stays on screen for one second before the screen navigates on.
        delay(1000L)
        onFinished()
    }

    private val animationEffect = CreatingPlanAnimationEffect(
        scrollState = scrollState,
        stepWidth = stepProgress,
        content = content,
    )

    private inner class CreatingPlanAnimationEffect(
        private val scrollState: LazyListState,
        private val stepWidth: Float,
        private val content: CreatingPlanContent,
    ) {

        suspend fun run() {
            scrollState.scrollToItem(0)
            // The scroll distance is stepProgress × (steps − 1). With 4 steps and stepProgress
            // 100, the list moves 300 pixels over content.animationDuration milliseconds.
            scrollState.animateScrollBy(
                value = stepWidth * (content.steps.size - 1),
                animationSpec = tween(content.animationDuration.toInt(), easing = LinearEasing),
            )
        }

    }

}
