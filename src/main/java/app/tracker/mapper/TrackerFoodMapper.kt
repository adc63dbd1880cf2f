/*
 * Builds a TrackerFood from a MealPlanSection, taking the food fields from the section's mealType
 * and mapping the section's items to servings through the injected CalculatedServingMapper.
 * Nutrient amounts are built by UnitSystemManager from each amount and its converted unit, source
 * is translated entry by entry, and type and tags are matched by enum name.
 */
package app.tracker.mapper

import units.UnitSystemManager
import mapping.Mapper
import app.data.mapper.toAmountUnit
import db.FoodItem
import db.NutritionKind
import app.mealplan.diary.MealPlanSection
import app.tracker.model.FoodSource
import com.veltelio.uniwell.domain.models.trackers.TrackerFood

class TrackerFoodMapper(
    private val unitSystemManager: UnitSystemManager,
    private val servingMapper: CalculatedServingMapper,
) : Mapper<MealPlanSection, TrackerFood>() {
    override fun map(input: MealPlanSection): TrackerFood {
        // Throws NullPointerException when the section has no mealType; everything below reads
        // from it.
        val food = input.mealType!!
        // type uses valueOf, so a food type name with no TrackerFood.Type entry throws
        // IllegalArgumentException; tags instead match names ignoring case, turn unmatched names
        // into Unknown, and give an empty list when null. The serving is always Default kind and
        // unselected.
        return TrackerFood(
            id = food.id,
            name = food.name,
            source = when (food.source) {
                // There is no else branch, so a new FoodSource entry stops compiling until it is
                // mapped here.
                FoodSource.Unknown -> TrackerFood.Source.Unknown
                FoodSource.MealPlan -> TrackerFood.Source.MealPlan
                FoodSource.Api -> TrackerFood.Source.Api
                FoodSource.Meal -> TrackerFood.Source.Meal
            },
            type = TrackerFood.Type.valueOf(food.type.name),
            serving = FoodItem(
                kind = NutritionKind.Default,
                calories = unitSystemManager.createAmount(
                    food.caloriesAmount,
                    food.caloriesAmountType.toAmountUnit(),
                    null
                ),
                carbs = unitSystemManager.createAmount(
                    food.carbsAmount,
                    food.carbsAmountType.toAmountUnit(),
                    null
                ),
                fats = unitSystemManager.createAmount(
                    food.fatsAmount,
                    food.fatsAmountType.toAmountUnit(),
                    null
                ),
                protein = unitSystemManager.createAmount(
                    food.proteinsAmount,
                    food.proteinsAmountType.toAmountUnit(),
                    null
                ),
                label = food.servingLabel,
                selected = false,
            ),
            tags = food.tags?.map { tag ->
                TrackerFood.Tag.entries.firstOrNull { it.name.equals(tag.name, ignoreCase = true) }
                    ?: TrackerFood.Tag.Unknown
            }.orEmpty(),
            servings = servingMapper.mapAll(input.items),
        )
    }
}
