/*
 * Invoking this no-argument function passes the stored TrackerFood to onFoodClick, binding one
 * item to its click callback.
 */
package app.meals.ui

import app.database.dao.DaoActionCallback
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import kotlin.Unit

class FoodClickAction(
    val onFoodClick: DaoActionCallback,
    val food: TrackerFood,
) : () -> Unit {
    @Override
    override fun invoke() {
        onFoodClick(food)
    }
}
