/*
 * Shows the workout item at the view's current position in its current exercise unit, then calls
 * pause if the view is Paused.
 */
package com.veltelio.uniwell.presentation.workout.view

class WorkoutViewLoadLambda(private val view: WorkoutView) {

    suspend operator fun invoke() {
        val exerciseUnit = view.currentExerciseUnit
        val currentItem = exerciseUnit.workoutItems[view.currentPosition]

        view.showWorkoutItem(currentItem)
        if (view.state == WorkoutView.State.Paused) view.pause()
    }
}
