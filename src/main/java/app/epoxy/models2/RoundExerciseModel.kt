package app.epoxy.models2

import android.view.ViewParent

/**
 * The model Epoxy's processor generates for [WorkoutRoundExerciseItemModel], with the attribute
 * setters under the names its controller uses.
 */
class RoundExerciseModel : WorkoutRoundExerciseItemModel() {
    override fun createNewHolder(parent: ViewParent): WorkoutRoundExerciseItemHolder =
        WorkoutRoundExerciseItemHolder()

    fun name(name: String): RoundExerciseModel {
        onMutation()
        exerciseName = name
        return this
    }

    fun number(number: Int): RoundExerciseModel {
        onMutation()
        exerciseNumber = number
        return this
    }

    fun active(active: Boolean): RoundExerciseModel {
        onMutation()
        selected = active
        return this
    }
}
