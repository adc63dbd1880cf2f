/*
 * Runs one of four actions chosen by the kind given at construction, casting the single target to
 * the type that action needs. Kind 0 starts a MealDao spinner, kind 1 reveals the workout footer
 * with springs, kind 2 hands a callback to AFLogger. Any other kind binds article content. A
 * target of the wrong type for its kind fails with a ClassCastException only when run.
 */
package app.tasks2

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import app.ui2.createSpringAnimation
import app.workout.ScaleEndListener
import com.veltelio.uniwell.presentation.workout.view.WorkoutCompletedView
import com.appsflyer.AFLogger
import kotlin.jvm.functions.Function1
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView
import zendesk.ui.android.conversation.articleviewer.articlecontent.`ArticleContentView$setupWebViewClient$1`

class MultiActionRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        // Kinds outside 0–2 all reach the article branch, so a bad kind surfaces as a cast failure
        // rather than a silent no-op.
        when (kind) {
            0 -> spinnerStart()
            1 -> workoutDoneAnimate()
            2 -> snapshotLogger()
            else -> articleLinksBind()
        }
    }

    private fun spinnerStart() {
        val holder = target as MealDao
        holder.spinner.start()
    }

    private fun workoutDoneAnimate() {
        val view = target as WorkoutCompletedView
        val binding = view.binding
        binding.completedView.visibility = View.GONE
        binding.footerLayout.apply {
            // Scale is zeroed before the footer becomes visible, so it never shows at full size
            // before the springs grow it back to 1.
            scaleX = 0f
            scaleY = 0f
            visibility = View.VISIBLE
        }.createSpringAnimation(DynamicAnimation.SCALE_X, 1f).f()
        // Only the SCALE_Y spring gets a ScaleEndListener, so end handling fires once, not once
        // per axis.
        binding.footerLayout.createSpringAnimation(DynamicAnimation.SCALE_Y, 1f).apply {
            b(ScaleEndListener(view, binding.footerLayout))
        }.f()
    }

    private fun snapshotLogger() {
        @Suppress("UNCHECKED_CAST")
        val callback = target as Function1<Any?, Unit>
        AFLogger.c(callback)
    }

    private fun articleLinksBind() {
        `ArticleContentView$setupWebViewClient$1`.a(target as ArticleContentView)
    }
}
