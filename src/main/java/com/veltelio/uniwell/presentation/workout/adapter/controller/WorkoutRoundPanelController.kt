/*
 * Builds the round panel: a fixed get-ready header, then the current round number, then one row
 * per exercise. Rows keep the order given and show each exercise's name, number and active flag.
 */
package com.veltelio.uniwell.presentation.workout.adapter.controller

import app.epoxy.models2.GetReadyModel
import app.epoxy.models2.RoundExerciseModel
import app.epoxy.models2.RoundNumberModel
import app.workout.panel.RoundPanelState
import com.airbnb.epoxy.TypedEpoxyController

class WorkoutRoundPanelController : TypedEpoxyController<RoundPanelState>() {

    override fun buildModels(data: RoundPanelState) {
        GetReadyModel().apply {
            id("get_ready")
        }.addTo(this)

        RoundNumberModel().apply {
            id("round_number")
            roundNumber(data.roundNumber)
        }.addTo(this)

        data.exercises.forEach { exercise ->
            RoundExerciseModel().apply {
                // Each row's id comes from the exercise number, so rows are matched across
                // rebuilds by number, not by position.
                id("exercise_${exercise.number}")
                name(exercise.name)
                number(exercise.number)
                active(exercise.active)
            }.addTo(this)
        }
    }
}
