/*
 * Mutable holder for one meal plan day; all three fields start null.
 */
package app.mealplan.diary

import app.tracker.model.DiaryFoodEntry
import app.tracker.model.MacroAmounts

public class MealPlanDay {
    public var date: DiaryFoodEntry? = null
    public var plannedMeal: MacroAmounts? = null
    public var section: MealPlanSection? = null
}
