/*
 * Mutable group of meal items with an optional meal type; items start empty.
 */
package app.mealplan.diary

import app.tracker.model.MacroAmounts
import app.tracker.model.TrackerFoodEntity

public class MealPlanSection {
    public var items: List<MacroAmounts> = emptyList()
    public var mealType: TrackerFoodEntity? = null
}
