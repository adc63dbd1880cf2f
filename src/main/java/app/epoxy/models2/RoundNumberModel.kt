package app.epoxy.models2

import android.view.ViewParent

/**
 * The model Epoxy's processor generates for [WorkoutRoundNumberModel], with its attribute setter.
 */
class RoundNumberModel : WorkoutRoundNumberModel() {
    override fun createNewHolder(parent: ViewParent): WorkoutRoundNumberHolder = WorkoutRoundNumberHolder()

    fun roundNumber(roundNumber: Int): RoundNumberModel {
        onMutation()
        this.roundNumber = roundNumber
        return this
    }
}
