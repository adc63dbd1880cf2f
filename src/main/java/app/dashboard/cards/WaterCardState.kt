package app.dashboard.cards

import app.fasting.compose.ActionThunk
import app.fasting.compose.actionThunk
import app.model5.Amount

internal data class WaterCardState(
    val totalMl: Amount,
    val trackedMl: Amount,
    val showGlassIcons: Boolean,
) {
    /**
     * Builds a thunk that sends OnGlassClicked with this card state when invoked.
     */
    val glassIcons: ActionThunk = actionThunk { notify(DashboardViewEvent.OnGlassClicked(this)) }
}
