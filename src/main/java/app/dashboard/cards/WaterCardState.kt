package app.dashboard.cards

import app.fasting.compose.ActionThunk
import app.model5.Amount
import app.state.WaterGlassState

data class WaterCardState(
    val totalMl: Amount,
    val trackedMl: Amount,
    val showGlassIcons: Boolean,
) {
    /**
     * The glasses of the card, worked out once from the amounts (ActionThunk kind 12).
     */
    @Suppress("UNCHECKED_CAST")
    val glassIcons: Lazy<List<WaterGlassState>> = lazy(ActionThunk(this, 12) as () -> List<WaterGlassState>)
}
