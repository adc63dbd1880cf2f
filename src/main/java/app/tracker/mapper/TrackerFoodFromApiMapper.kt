/*
 * Converts an API food into the domain TrackerFood. Source and type enums are matched case by
 * case, and both the primary serving and the serving list go through toServing. Tag names are
 * matched to TrackerFood.Tag constants. UnitSystemManager builds every macro amount, so servings
 * here and in TrackedFoodItemMapper share one form.
 */
package app.tracker.mapper

import units.UnitSystemManager
import mapping.Mapper
import app.mapper2.toAmountUnit
import com.veltelio.uniwell.data.api.models.dairy.ServingApiModel
import com.veltelio.uniwell.data.api.models.dairy.TrackerFoodApiModel
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import db.FoodItem
import db.NutritionKind
import meal.api.DataSource
import meal.api.MealSource

class TrackerFoodFromApiMapper(
    private val unitSystemManager: UnitSystemManager
) : Mapper<TrackerFoodApiModel, TrackerFood>() {
    override fun map(source: TrackerFoodApiModel) = TrackerFood(
        id = source.id,
        name = source.name,
        source = when (source.source) {
            MealSource.Unknown -> TrackerFood.Source.Unknown
            MealSource.Meal -> TrackerFood.Source.Meal
            MealSource.Api -> TrackerFood.Source.Api
            MealSource.MealPlan -> TrackerFood.Source.MealPlan
        },
        description = source.brand.orEmpty(),
        type = when (source.type) {
            DataSource.Unknown -> TrackerFood.Type.Unknown
            // The API's Meal type becomes Recipe, not a Meal type.
            DataSource.Meal -> TrackerFood.Type.Recipe
            DataSource.Food -> TrackerFood.Type.Food
            DataSource.Api -> TrackerFood.Type.Api
            DataSource.CustomLanvaNor -> TrackerFood.Type.CustomLanvaNor
            DataSource.MealCalculation -> TrackerFood.Type.MealCalculation
            DataSource.Custom -> TrackerFood.Type.Custom
        },
        serving = source.serving?.let { toServing(source, it) } ?: FoodItem.Empty,
        servings = source.servings?.map { toServing(source, it) } ?: emptyList(),
        tags = source.tags?.map { tag ->
            TrackerFood.Tag.entries.firstOrNull { it.name.equals(tag.name, ignoreCase = true) }
                ?: TrackerFood.Tag.Unknown
        } ?: emptyList()
    )

    /**
     * The kind pairs the serving id with the food id. A serving without an id gets
     * NutritionKind.Empty, which TrackedItemApiMapper then leaves out of requests. selected is
     * true only when isDefault is exactly true, so null counts as false.
     */
    private fun toServing(model: TrackerFoodApiModel, serving: ServingApiModel): FoodItem {
        val kind = serving.id?.let { NutritionKind(servingId = it, foodId = model.id) } ?: NutritionKind.Empty
        return FoodItem(
            kind = kind,
            calories = unitSystemManager.createAmount(value = serving.calories.value, unit = serving.calories.type.toAmountUnit(), null),
            carbs = unitSystemManager.createAmount(value = serving.carbs.value, unit = serving.carbs.type.toAmountUnit(), null),
            fats = unitSystemManager.createAmount(value = serving.fats.value, unit = serving.fats.type.toAmountUnit(), null),
            protein = unitSystemManager.createAmount(value = serving.proteins.value, unit = serving.proteins.type.toAmountUnit(), null),
            label = serving.label.orEmpty(),
            selected = serving.isDefault == true
        )
    }
}
