package relations

import app.mealplan.diary.MealPlanSection
import app.tracker.model.DiaryFoodEntry
import app.tracker.model.MacroAmounts

/**
 * A tracked food record with its food and serving rows; the DAO creates it empty and sets all three.
 */
class TrackedFoodRecordWithFood {
    lateinit var record: DiaryFoodEntry
    lateinit var food: MealPlanSection
    lateinit var serving: MacroAmounts
}
