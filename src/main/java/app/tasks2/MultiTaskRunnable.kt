/*
 * Runs one of five tasks by kind, each on the target cast to its own type. The tasks sync a
 * MealDao player's controls, stop a Task.Runner and its pending future, refresh the recipe view
 * model, and report app-start timing as a TraceMetric. The player task drives the controls, the
 * surface bottom margin, the time-bar scrubber and each overlay from the single controlsVisible
 * flag, plus playbackState. The app-start task builds subtrace metrics first, then attaches them
 * and the perf sessions to the root metric before passing it on.
 */
package app.tasks2

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.DefaultTimeBar
import app.perf.AppState
import app.player.PlayerHolder
import app.tasks4.Task
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric

class MultiTaskRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> playerControlsVisibility()
            1 -> playerHolderStop()
            2 -> taskRunnerStop()
            3 -> recipeFavoriteRefresh()
            else -> appStart()
        }
    }

    private fun appStart() {
        val trace = target as AppStartTrace
        // The root metric and the onCreate subtrace both read from trace.b(). They differ only in
        // the field passed to its b call, k for the root and i for onCreate.
        val builder = TraceMetric.newBuilder().apply {
            name = com.google.firebase.perf.util.Constants.TraceNames.APP_START_TRACE_NAME.toString()
            k(trace.b().a)
            l(trace.b().b(trace.k))
        }
        // The capacity of 3 covers the most subtraces ever added. onCreate is always added, while
        // onStart and onResume are added together only when trace.j is non-null, so the list holds
        // either 1 or 3 entries.
        val subtraces = ArrayList<TraceMetric>(3).apply {
            add(
                TraceMetric.newBuilder().apply {
                    name = com.google.firebase.perf.util.Constants.TraceNames.ON_CREATE_TRACE_NAME.toString()
                    k(trace.b().a)
                    l(trace.b().b(trace.i))
                }.b()
            )
            if (trace.j != null) {
                add(
                    TraceMetric.newBuilder().apply {
                        name = com.google.firebase.perf.util.Constants.TraceNames.ON_START_TRACE_NAME.toString()
                        k(trace.i.a)
                        l(trace.i.b(trace.j))
                    }.b()
                )
                add(
                    TraceMetric.newBuilder().apply {
                        name = com.google.firebase.perf.util.Constants.TraceNames.ON_RESUME_TRACE_NAME.toString()
                        k(trace.j.a)
                        l(trace.j.b(trace.k))
                    }.b()
                )
            }
        }
        // Subtraces and perf sessions must be attached before builder.b() builds the root metric,
        // because that metric goes out with FOREGROUND_BACKGROUND.
        builder.addAllSubtraces(subtraces)
        builder.addPerfSessions(trace.q.a())
        trace.b.c(builder.b(), AppState.FOREGROUND_BACKGROUND)
    }

    private fun playerHolderStop() {
        val listener = target as PlayerHolder.Listener
    }

    private fun taskRunnerStop() {
        val runner = target as Task.Runner
        // The job is stopped unconditionally. The shared state is cancelled only when no pending
        // work is recorded.
        runner.job?.stop()
        if (runner.pending == null) {
            // cancelled is set before the future is tried, so it stays true even when cancel(true)
            // fails.
            runner.state.cancelled = true
            val future = runner.state.future
            // listener, future and result are cleared only when a future exists and cancel(true)
            // reports success. Otherwise they are left as they were.
            if (future != null && future.delegate.cancel(true)) {
                runner.state.listener = null
                runner.state.future = null
                runner.state.result = null
            }
        }
    }

    private fun recipeFavoriteRefresh() {
        val fragment = target as RecipeFragment
        fragment.viewModel.refresh()
    }

    private fun playerControlsVisibility() {
        val holder = target as MealDao
        val controls = holder.controls
        if (controls != null) {
            // INVISIBLE rather than GONE keeps the controls' layout space when they are hidden.
            controls.visibility = if (holder.controlsVisible) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
        val surface = holder.playerView
        if (surface != null) {
            val res = holder.context.resources
            val margin = res.getDimensionPixelSize(2131165394)
            val params = surface.layoutParams as ViewGroup.MarginLayoutParams?
            if (params != null) {
                // The bottom margin is 0 while the controls show and equals the dimension resource
                // while they are hidden. Reassigning layoutParams makes the view apply the changed
                // margin.
                params.bottomMargin = if (holder.controlsVisible) 0 else margin
                surface.layoutParams = params
            }
            // With controls visible, the scrubber padding is disabled and the scale is set to 0.
            // With controls hidden, playbackState 1 sets the scale to 0 with padding on, and any
            // state other than 3 sets it to 1. State 3 with hidden controls leaves the bar
            // untouched.
            if (surface is DefaultTimeBar) {
                // the time bar's scrubber state is set directly on its fields
                if (holder.controlsVisible) {
                    val animator = surface.scrubberScalingAnimator
                    // A running scaling animator is cancelled first so it cannot overwrite the
                    // scale set directly below.
                    if (animator.isStarted) {
                        animator.cancel()
                    }
                    surface.scrubberPaddingDisabled = true
                    surface.scrubberScale = 0f
                    // Only the seek bounds are invalidated, so just the bar region redraws with
                    // the new scale.
                    surface.invalidate(surface.seekBounds)
                } else if (holder.playbackState == 1) {
                    val animator = surface.scrubberScalingAnimator
                    if (animator.isStarted) {
                        animator.cancel()
                    }
                    surface.scrubberPaddingDisabled = false
                    surface.scrubberScale = 0f
                    surface.invalidate(surface.seekBounds)
                } else if (holder.playbackState != 3) {
                    val animator = surface.scrubberScalingAnimator
                    if (animator.isStarted) {
                        animator.cancel()
                    }
                    surface.scrubberPaddingDisabled = false
                    surface.scrubberScale = 1f
                    surface.invalidate(surface.seekBounds)
                }
            }
        }
        for (overlay in holder.overlayViews) {
            // An overlay is hidden only when the controls are visible and shouldHide accepts it.
            // While the controls are hidden, every overlay is shown.
            overlay.visibility = if (holder.controlsVisible && MealDao.shouldHide(overlay)) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    }
}
