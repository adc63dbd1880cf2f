/*
 * Shows the fixed "get ready" panel layout for a workout round; there are no attributes and no
 * bind logic.
 */
package app.epoxy.models2

import app.R
import app.epoxy.ViewBindingHolder
import app.ui.binding.TextOnlyBinding3
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class WorkoutRoundPanelGetReadyModel :
    EpoxyModelWithHolder<WorkoutRoundPanelGetReadyModel.WorkoutRoundPanelGetReadyHolder>() {
    override fun getDefaultLayout(): Int = R.layout.workout_round_panel_get_ready

    class WorkoutRoundPanelGetReadyHolder : ViewBindingHolder<TextOnlyBinding3>(TextOnlyBinding3::bind)
}
