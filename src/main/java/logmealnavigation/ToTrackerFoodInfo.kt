/*
 * Navigation action from log meal to food info. It carries the food type, meal, date and tab, the
 * ids of the tracked food and the food, and whether logging is disabled.
 */
package logmealnavigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import com.veltelio.uniwell.domain.models.trackers.TrackerFood

/** Log meal to food info; the keys are those TrackerFoodInfoFragmentArgs reads. */
data class ToTrackerFoodInfo(
    val type: TrackerFood.Type,
    val alteTor: AlteTor,
    val date: LocalDateArgWrapper,
    val trackedFoodId: String?,
    val tab: String,
    val foodId: String?,
    val isDisabledLogMeal: Boolean,
) : NavDirections {
    override val actionId: Int get() = R.id.action_log_meal_to_tracker_food_info
    override val arguments: Bundle
        get() = Bundle().apply {
            // The type, the meal and the date go in as Serializable.
            putSerializable("type", type)
            putSerializable("alteTor", alteTor)
            putSerializable("date", date)
            // Both nullable ids are written even when null, so the key is always present.
            putString("trackedFoodId", trackedFoodId)
            putString("tab", tab)
            putString("foodId", foodId)
            // The origin is fixed to the log meal destination id whatever the caller passes.
            putInt("openedFromDestinationId", R.id.log_meal_fragment)
            // Passed through unchanged from the constructor.
            putBoolean("isDisabledLogMeal", isDisabledLogMeal)
        }
}
