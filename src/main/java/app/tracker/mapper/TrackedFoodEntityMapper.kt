/*
 * Rebuilds a TrackedFoodRecord from a stored MealPlanDay, handing the food to TrackerFoodMapper
 * and the optional serving to CalculatedServingMapper.
 */
package app.tracker.mapper

import mapping.Mapper
import app.mealplan.diary.MealPlanDay
import tracker.food.models.TrackedFoodRecord

class TrackedFoodEntityMapper(
    private val trackerFoodMapper: TrackerFoodMapper,
    private val servingMapper: CalculatedServingMapper
) : Mapper<MealPlanDay, TrackedFoodRecord>() {
    /**
     * date and section must be non-null or the !! throws; a null plannedMeal only yields a null
     * trackedServing.
     */
    override fun map(input: MealPlanDay) = TrackedFoodRecord(
        id = input.date!!.id,
        food = trackerFoodMapper.map(input.section!!),
        trackedServing = input.plannedMeal?.let { servingMapper.map(it) },
        trackedServingAmount = input.date!!.servingAmount
    )
}
