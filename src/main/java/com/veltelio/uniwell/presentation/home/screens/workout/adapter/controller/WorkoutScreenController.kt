/*
 * Renders the workout screen. Every build begins with a calendar row that shows the formatted
 * state date and forwards the previous-day, next-day and calendar taps. Rows after the calendar
 * depend on the state's subtype, and a state that is not Workout adds nothing below the calendar.
 * Helpers build loading, error and no-workout rows, and toEpoxyModel makes standalone category
 * models. All callbacks are read during buildModels, so they have to be assigned before setData.
 */
package com.veltelio.uniwell.presentation.home.screens.workout.adapter.controller

import common.ExerciseCategoryModel
import common.ExerciseCategoryModel_
import common.calendarModel
import common.networkErrorModel
import common.progressModel
import ui.spacerModel
import dateformat.DateFormatter
import app.amounts.UnitFormatter
import workoutui.noWorkoutModel
import workoutstate.WorkoutScreenState
import android.content.Context
import android.widget.ImageView
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import exercise.ExerciseCategory

/**
 * Fixed id for the spacer placed above the no-workout placeholder.
 */
private const val SPACING_DEFAULT = "no_workout_spacing"

class WorkoutScreenController(
    private val context: Context,
    private val unitFormatter: UnitFormatter,
): TypedEpoxyController<WorkoutScreenState>() {
    var onCalendarClicked: (() -> Unit)? = null
    var onPreviousDayClicked: (() -> Unit)? = null
    var onNextDayClicked: (() -> Unit)? = null
    var onWorkoutClicked: ((String, ImageView) -> Unit)? = null
    var onExerciseCategoryCLicked: ((ExerciseCategory) -> Unit)? = null
    var retryClickListener: (() -> Unit)? = null

    override fun buildModels(data: WorkoutScreenState) {
        calendarModel {
            id("calendar")
            currentDate(data.date)
            // The date is nullable, so a missing date passes a null time to DateFormatter.
            currentDateString(DateFormatter.format(data.date?.time, context))
            onPreviousDayClick(onPreviousDayClicked)
            onNextDayClick(onNextDayClicked)
            onCalendarClick(onCalendarClicked)
        }

        // Only the Workout subtype is matched here.
        when (data) {
            is WorkoutScreenState.Workout -> showWorkoutState(data)
        }
    }

    private fun showLoadingState() {
        progressModel { id("progress") }
    }

    private fun showNetworkError() {
        networkErrorModel {
            id("network_error")
            retryClickListener(retryClickListener)
        }
    }

    private fun showNoWorkoutState() {
        spacerModel {
            id(SPACING_DEFAULT)
            // This large spacer moves the placeholder well below the calendar row.
            height(R.dimen.xxxxxxxl)
        }
        noWorkoutModel {
            id("no_workout")
        }
    }

    private fun showWorkoutState(state: WorkoutScreenState.Workout) {
        throw NullPointerException()
    }

    /**
     * This uses the generated builder rather than the DSL, so it returns a model and does not add
     * one to the controller. The caller decides where the model goes.
     */
    private fun toEpoxyModel(exerciseCategory: ExerciseCategory): ExerciseCategoryModel = ExerciseCategoryModel_()
        .id(exerciseCategory.categoryId)
        .title(exerciseCategory.title)
        .clickListener {
            // The listener is read when a tap happens, not when the model is built, so a listener
            // assigned later still fires. If none is set, the tap is ignored.
            onExerciseCategoryCLicked?.invoke(exerciseCategory)
        }
}
