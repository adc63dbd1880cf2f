/*
 * Pairs a meal plan diary state with its meal entries.
 */
package diary

import app.mealplan.diary.MealPlanDiaryState

class DiaryCompoundWithMeals(
    val oldDiaryCompoundEntity: MealPlanDiaryState,
    val mealEntities: List<MealEntry>,
)
