/*
 * Invoking this no-argument function passes the stored TrackerFood to onTrackClick, binding one
 * item to its track action.
 */
package app.meals.ui

import app.logmeal.navigation.FoodSelectedHandler
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import kotlin.Unit

class TrackClickAction(
    val onTrackClick: FoodSelectedHandler,
    val food: TrackerFood,
) : () -> Unit {
    @Override
    override fun invoke() {
        onTrackClick(food)
    }
}
