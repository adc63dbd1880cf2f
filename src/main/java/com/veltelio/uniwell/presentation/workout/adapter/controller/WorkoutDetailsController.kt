/*
 * Builds the workout details list from WorkoutDetailsState. While Loading it adds nothing. When
 * Loaded it adds a brief header with the formatted duration and calories, then the workout name,
 * then one exercise row per exercise set, in the order of workoutSets. Supersets are expanded into
 * one row per exercise, and empty items are only logged. Tapping a row reports that row's exercise
 * id through exerciseClickListener.
 */
package com.veltelio.uniwell.presentation.workout.adapter.controller

import android.content.Context
import app.epoxy.models.BigTitleEpoxyModel_
import app.epoxy.models2.BriefWorkoutInfoEpoxyModel
import app.exercise.list.ExerciseEpoxyModel
import app.model2.WorkoutDetails
import app.ui2.formatDuration
import app.workout.model.WorkoutItem
import app.workout.state2.WorkoutDetailsState
import com.airbnb.epoxy.TypedEpoxyController
import app.amounts.UnitFormatter
import logging.Logger

class WorkoutDetailsController(
    private val unitFormatter: UnitFormatter,
    private val context: Context
) : TypedEpoxyController<WorkoutDetailsState>() {

    var exerciseClickListener: ((String) -> Unit)? = null

    override fun buildModels(state: WorkoutDetailsState) {
        when (state) {
            is WorkoutDetailsState.Loaded -> buildModelsForWorkoutDetails(state.workoutDetails)
            // Returning without adding models leaves the list empty while loading.
            WorkoutDetailsState.Loading -> return
        }
    }

    private fun buildModelsForWorkoutDetails(workoutDetails: WorkoutDetails) {
        val context = context
        val unitFormatter = unitFormatter
        // Copying into locals lets the apply blocks and click lambdas use these values, where
        // `this` is the model. The click lambda captures the listener held at build time, so
        // replacing it affects rows only after the next build.
        val exerciseClickListener = exerciseClickListener
        BriefWorkoutInfoEpoxyModel().apply {
            id("info")
            titleText(unitFormatter.formatAmount(workoutDetails.duration, true).toString())
            subtitleText(unitFormatter.formatAmount(workoutDetails.calories, true).toString())
        }.addTo(this)


        BigTitleEpoxyModel_().apply {
            id("title")
            title(workoutDetails.name)
        }.addTo(this)

        workoutDetails.workoutSets.forEach { item ->
            when (item) {
                is WorkoutItem.ExerciseSet -> renderExerciseSet(
                    context = context,
                    unitFormatter = unitFormatter,
                    exerciseClickListener = exerciseClickListener,
                    set = item
                )
                is WorkoutItem.SuperSet -> {
                    // Each exercise of a superset is shown with its sets multiplied by the rounds
                    item.exerciseSets.forEach { exerciseSet ->
                        val set = exerciseSet.copy(
                            sets = exerciseSet.sets * item.rounds
                        )
                        // A superset's rounds fold into each exercise's set count. For example, 3
                        // sets in a superset of 4 rounds renders as 12 sets. copy keeps the set's
                        // id and exercise.
                        renderExerciseSet(
                            context = context,
                            unitFormatter = unitFormatter,
                            exerciseClickListener = exerciseClickListener,
                            set = set
                        )
                    }
                }
                is WorkoutItem.EmptyItem -> Logger.d("Unsupported workout type")
            }
        }
    }

    private fun renderExerciseSet(
        context: Context,
        unitFormatter: UnitFormatter,
        exerciseClickListener: ((id: String) -> Unit)?,
        set: WorkoutItem.ExerciseSet
    ) {
        ExerciseEpoxyModel().apply {
            id(set.id)
            title(set.exercise.name)
            // A missing image URL is passed as an empty string.
            imageUrl(set.exercise.imageUrl.orEmpty())
            subtitle(set.formatDuration(context, unitFormatter))
            // Reports the exercise's id, not the set's id used as the model id above.
            onClick { exerciseClickListener?.invoke(set.exercise.id) }
        }.addTo(this)
    }
}
