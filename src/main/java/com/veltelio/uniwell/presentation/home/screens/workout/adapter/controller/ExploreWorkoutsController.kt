/*
 * Turns an ExploreWorkoutsState into Epoxy rows. A Workouts state becomes one workout card per
 * item, with duration and calories passed through UnitFormatter and spacers between cards. A
 * NetworkError state becomes a retry row. The two public listeners are read while models are
 * built, so callers assign them before setting data.
 */
package com.veltelio.uniwell.presentation.home.screens.workout.adapter.controller

import common.networkErrorModel
import common.progressModel
import ui.spacerModel
import app.amounts.UnitFormatter
import workoutui.workoutModel
import workoutstate.ExploreWorkoutsState
import android.widget.ImageView
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R

class ExploreWorkoutsController(
    private val unitFormatter: UnitFormatter
) : TypedEpoxyController<ExploreWorkoutsState>() {
    var onWorkoutClicked: ((String, ImageView) -> Unit)? = null
    var retryClickListener: (() -> Unit)? = null

    override fun buildModels(data: ExploreWorkoutsState) {
        // Each branch fills the whole list, so the workout cards and the error row never appear
        // together.
        when (data) {
            is ExploreWorkoutsState.Workouts -> showWorkoutState(data)
            is ExploreWorkoutsState.NetworkError -> showNetworkError()
        }
    }

    private fun showLoadingState() {
        progressModel {
            id("progress")
        }
    }

    private fun showNetworkError() {
        networkErrorModel {
            id("network_error")
            retryClickListener(retryClickListener)
        }
    }

    private fun showWorkoutState(state: ExploreWorkoutsState.Workouts) {
        state.workouts.forEachIndexed { index, workout ->
            workoutModel {
                // The prefix keeps card ids apart from the fixed "progress" and "network_error"
                // ids.
                id("workout_${workout.id}")
                workoutName(workout.name)
                workoutImageUrl(workout.imageUrl)
                workoutId(workout.id)
                isLocked(workout.isLocked)
                // The formatter's result is turned into a string before the model gets it, and
                // calories below go through the same call.
                workoutDuration(unitFormatter.formatAmount(workout.timeMinutes, true).toString())
                caloriesBurned(unitFormatter.formatAmount(workout.caloriesBurned, true).toString())
                onWorkoutClicked(onWorkoutClicked)
            }
            // Spacers go only between cards. With three workouts, indexes 0 and 1 get one and
            // index 2 does not. An empty list adds no rows.
            if (index < state.workouts.size - 1)
                spacerModel {
                    // Using the index keeps each spacer id unique even when workouts repeat.
                    id("workout_spacing_$index")
                    height(R.dimen.m)
                }
        }
    }
}
