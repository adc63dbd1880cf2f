package app.tracker.mapper

import app.core.UnitSystemManager
import mapping.Mapper
import app.food.model.FoodItem
import app.food.model.NutritionKind
import app.mealplan.diary.MealPlanSection
import app.tracker.mapping.toTrackerFoodSource
import app.tracker.mapping.toTrackerFoodType
import com.veltelio.uniwell.domain.models.trackers.TrackerFood

/**
 * Builds a tracker entry from a meal plan section, copying identity and display fields from its
 * food and converting each nutrient amount through the unit system manager.
 */
class TrackerFoodMapper(
    private val unitSystemManager: UnitSystemManager,
    private val servingMapper: CalculatedServingMapper,
) : Mapper<MealPlanSection, TrackerFood>() {
    override fun toTrackerFood(from: MealPlanSection) = TrackerFood(
        id = from.food.id,
        name = from.food.name,
        source = from.food.source.toTrackerFoodSource(),
        brief = from.food.brief,
        type = from.food.type.toTrackerFoodType(),
        item = FoodItem(
            nutritionKind = NutritionKind.Default,
            calories = unitSystemManager.toAmount(
                from.food.caloriesAmount,
                from.food.caloriesAmountType.toAmountUnit(),
                null
            ),
            carbs = unitSystemManager.toAmount(
                from.food.carbsAmount,
                from.food.carbsAmountType.toAmountUnit(),
                null
            ),
            fats = unitSystemManager.toAmount(
                from.food.fatsAmount,
                from.food.fatsAmountType.toAmountUnit(),
                null
            ),
            proteins = unitSystemManager.toAmount(
                from.food.proteinsAmount,
                from.food.proteinsAmountType.toAmountUnit(),
                null
            ),
            servingLabel = from.food.servingLabel,
            false,
        ),
        tags = from.food.tags?.map { TrackerFood.Tag(it.name, it.color) }.orEmpty(),
        servingAliases = mapAll(servingMapper, from.servings),
    )
}
