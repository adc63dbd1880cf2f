package app.epoxy.models2

import android.view.ViewParent

/**
 * The model Epoxy's processor generates for [WorkoutRoundPanelGetReadyModel]; it has no attributes.
 */
class GetReadyModel : WorkoutRoundPanelGetReadyModel() {
    override fun createNewHolder(parent: ViewParent): WorkoutRoundPanelGetReadyHolder =
        WorkoutRoundPanelGetReadyHolder()
}
