package app.diary.model

import app.model2.AchievementResult
import app.model5.Amount
import app.workout3.Workout
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import db.NutritionData
import java.time.LocalDate
import tracker.food.models.TrackedFoodRecord

/**
 * One diary day as the dashboard shows it: the stored day (DiaryDayMapper) with its meal categories
 * (DiaryFlow), ordered by SubscribeDiaryFlow.
 */
data class DiaryContent(
    val date: LocalDate,
    val workout: Workout?,
    val achievement: AchievementResult?,
    val nutrition: NutritionData.Nutrition,
    val water: Water,
    val progress: Amount?,
    val trackedFoods: Map<AlteTor, List<TrackedFoodRecord>>,
    val isWorkoutCompleted: Boolean,
    val todayMeals: List<MealCategory> = emptyList(),
) {
    data class Water(
        val available: Amount,
        val current: Amount,
    )

    data class MealCategory(
        val alteTor: AlteTor,
        val meals: List<TrackedFoodRecord>,
    ) {
        val isTracked: Boolean
            get() = meals.isNotEmpty()
    }
}
