/*
 * Runnable that casts m according to kind. Kind 0 fires the billing event's outer callback, kind 1
 * calls updateVisibility(8) on a WorkoutView, and any other kind passes m to SearchView.d. If m
 * does not match its kind, the cast throws a ClassCastException.
 */
package ui.view

import com.veltelio.uniwell.presentation.workout.view.WorkoutView
import com.google.android.material.search.SearchView

class ViewTask(@JvmField val m: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val billingEvent: LessonViewModel.BillingEvent = m as LessonViewModel.BillingEvent
                billingEvent.outer.callback.onTriggered()
            }
            1 -> {
                val workoutView: WorkoutView = m as WorkoutView
                val state = WorkoutView.defaultState
                workoutView.updateVisibility(8)
            }
            else -> {
                val searchView: SearchView = m as SearchView
                SearchView.d(searchView)
            }
        }
    }
}
