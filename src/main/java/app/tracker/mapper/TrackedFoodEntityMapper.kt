package app.tracker.mapper

import mapping.Mapper
import app.mealplan.diary.MealPlanDay
import tracker.food.models.TrackedFoodRecord

/**
 * Maps a stored meal plan day into a tracked record with its food and planned serving.
 */
class TrackedFoodEntityMapper(
    private val trackerFoodMapper: TrackerFoodMapper,
    private val servingMapper: CalculatedServingMapper
) : Mapper<MealPlanDay, TrackedFoodRecord>() {
    override fun toTarget(source: MealPlanDay) = TrackedFoodRecord(
        id = source.record.id,
        food = trackerFoodMapper.toTarget(source.food),
        servingFood = source.plannedMeal?.let { servingMapper.toTarget(it) },
        servingsNumber = source.record.servingValue
    )
}
