/*
 * Converts an API tracked food record into the domain TrackedFoodRecord. The food goes through
 * TrackerFoodFromApiMapper, and the tracked serving is built inline from the record's serving,
 * each macro via UnitSystemManager.
 */
package app.tracker.mapper

import units.UnitSystemManager
import mapping.Mapper
import app.mapper2.toAmountUnit
import com.veltelio.uniwell.data.api.models.dairy.TrackedFoodRecordApiModel
import db.FoodItem
import db.NutritionKind
import tracker.food.models.TrackedFoodRecord

class TrackedFoodItemMapper(
    private val trackedFoodFromApiMapper: TrackerFoodFromApiMapper,
    private val unitSystemManager: UnitSystemManager
) : Mapper<TrackedFoodRecordApiModel, TrackedFoodRecord>() {
    /**
     * The serving kind pairs the record's serving id with its food id, the same pairing
     * TrackerFoodFromApiMapper uses for a food's servings. The label is always empty and selected
     * always false here, whatever the API serving holds.
     */
    override fun map(source: TrackedFoodRecordApiModel) = TrackedFoodRecord(
        id = source.id,
        food = trackedFoodFromApiMapper.map(source.food),
        trackedServing = FoodItem(
            kind = NutritionKind(source.serving.id, source.food.id),
            calories = unitSystemManager.createAmount(
                value = source.serving.calories.value,
                unit = source.serving.calories.type.toAmountUnit(),
                null
            ),
            carbs = unitSystemManager.createAmount(
                value = source.serving.carbs.value,
                unit = source.serving.carbs.type.toAmountUnit(),
                null
            ),
            fats = unitSystemManager.createAmount(
                value = source.serving.fats.value,
                unit = source.serving.fats.type.toAmountUnit(),
                null
            ),
            protein = unitSystemManager.createAmount(
                value = source.serving.proteins.value,
                unit = source.serving.proteins.type.toAmountUnit(),
                null
            ),
            label = "",
            selected = false
        ),
        trackedServingAmount = source.serving.amount
    )
}
