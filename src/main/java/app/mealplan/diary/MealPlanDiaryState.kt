/*
 * Mutable aggregate of meal plan diary data: the day and entry lists start empty, and the settings
 * and state start null.
 */
package app.mealplan.diary

import app.compound.WorkoutCompound
import app.journal.Achievement
import app.tracker.model.NutritionProgress
import workout.WorkoutDate

public class MealPlanDiaryState {
    public var days: List<MealPlanDay> = emptyList()
    /**
     * lateinit, so reading diary before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var diary: NutritionProgress
    public var entries: List<WorkoutDate> = emptyList()
    public var mealPlanSettings: WorkoutCompound? = null
    public var mealPlanState: Achievement? = null
}
