/*
 * Turns an exercises state into Epoxy list models. A loaded state gives one clickable row model
 * per exercise, and the empty state adds none. Each row tap passes that exercise's id to
 * exerciseClickListener, which the host sets.
 */
package com.veltelio.uniwell.presentation.home.screens.workout.adapter.controller

import com.airbnb.epoxy.TypedEpoxyController
import md.ExerciseItem
import oo.ExerciseItemModel
import qo.ExercisesState

class ExercisesCategoryController : TypedEpoxyController<ExercisesState>() {

    /**
     * Read when a row is tapped, not when models are built, so it can be set before or after
     * setData; while null, taps do nothing.
     */
    var exerciseClickListener: ((String) -> Unit)? = null

    private fun showExercises(exercises: List<ExerciseItem>) {
        exercises.forEach { exercise ->
            ExerciseItemModel().apply {
                id(exercise.id)
                // A missing name becomes an empty label rather than null.
                name = exercise.name.orEmpty()
                imageUrl = exercise.imageUrl
                onClick = { exerciseClickListener?.invoke(exercise.id) }
            }.also { add(it) }
        }
    }

    override fun buildModels(data: ExercisesState) {
        when (data) {
            is ExercisesState.Loaded -> showExercises(data.exercises)
            // No models are added, so after this build the list shows no rows.
            ExercisesState.Empty -> Unit
        }
    }
}
