/*
 * Runs one of three UI or startup actions on a target object, chosen by an integer code. The
 * target's type must match the code, or the cast throws ClassCastException. Code 0 processes a
 * task-queue worker, and code 1 reloads a recipe fragment's view model. Code 2 fills in and
 * reveals the weight-lost achievement view with a spring animation. Any other code records a
 * one-time app-start subtrace.
 */
package app.tasks4

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import app.ui.animation.AchievementAnimationListener
import app.ui.binding.WeightLostBinding
import app.ui2.createSpringAnimation
import com.veltelio.uniwell.presentation.home.screens.profile.view.WeightLostAchievementView
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.TraceMetric

class UiActionRunner(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> (target as TaskQueue.Worker).process()
            1 -> {
                val fragment = target as RecipeFragment
                fragment.viewModel.reload()
            }
            2 -> {
                var defaultValue = WeightLostAchievementView.DEFAULT_VALUE
                val view = target as WeightLostAchievementView
                val binding: WeightLostBinding = view.binding
                binding.infoView.setVisibility(View.GONE)
                binding.infoView.setVisibility(View.GONE)
                val localViewContext = view.getContext()
                // Picks one of two string resources depending on weightLostTarget, and formats it
                // with weightLostPercent.
                var stringValue = localViewContext.getString(if (view.weightLostTarget) 2132018786 else 2132018785, view.weightLostPercent)
                binding.titleText.setText(stringValue)
                val localActionAnimationView = binding.animationView
                localActionAnimationView.d()
                // The outer view is made visible before its info view is scaled up.
                view.setVisibility(View.VISIBLE)
                // Pop the info view in by springing its scale from 0 to 1
                val anchorView = binding.infoView
                // The scale is set to zero before the view becomes visible, so the info view never
                // appears at full size first.
                anchorView.setScaleX(0.0f)
                anchorView.setScaleY(0.0f)
                anchorView.setVisibility(View.VISIBLE)
                val property = DynamicAnimation.SCALE_X
                val scaleXSpring = anchorView.createSpringAnimation(property, 1.0f)
                scaleXSpring.f()
                val property1 = DynamicAnimation.SCALE_Y
                val scaleYSpring = anchorView.createSpringAnimation(property1, 1.0f)
                // Only the Y spring receives the end listener, which gets both the achievement
                // view and the info view.
                val endListener = AchievementAnimationListener(view, anchorView)
                scaleYSpring.b(endListener)
                scaleYSpring.f()
            }
            else -> {
                val trace = target as AppStartTrace
                // Record the pre-draw front-of-queue subtrace only once
                if (trace.o == null) {
                    // The timer is assigned before the metric is built, so any later run sees a
                    // non-null value and skips this block.
                    trace.o = Timer()
                    val startStats = trace.c()
                    val startTime = trace.o
                    val builder = TraceMetric.newBuilder()
                    builder.m("_experiment_preDrawFoQ")
                    builder.k(startStats.a)
                    // The duration is measured from the start stats up to the timer just created.
                    val timeDuration = startStats.b(startTime)
                    builder.l(timeDuration)
                    val subtraceMetric = builder.b()
                    val trace_metric = trace.d
                    trace_metric.i(subtraceMetric)
                    // The subtrace is added to trace.d, and that metric is then handed to trace.e.
                    trace.e(trace_metric)
                }
            }
        }
    }
}
