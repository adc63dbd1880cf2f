package app.customentry

import app.base.UiText
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import db.FoodItem

/**
 * What the food details screen shows: the food, the chosen serving and how many of it, the action
 * the main button offers, and a serving error if there is one.
 */
data class FoodInfoState(
    val food: TrackerFood,
    val servingSize: Float,
    val selectedFood: FoodItem?,
    val action: FoodLogAction,
    val errorMessage: UiText?,
) {
    enum class FoodLogAction { Log, Update, NoAction, UndoLog, ForbiddenLog }
}
