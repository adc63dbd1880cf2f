/*
 * State of one round: its number and its exercises, each numbered, named and flagged active.
 */
package app.workout.panel

data class RoundPanelState(
    val roundNumber: Int,
    val exercises: ArrayList<ExerciseModel>
) {
    data class ExerciseModel(val number: Int, val active: Boolean, val name: String)
}
