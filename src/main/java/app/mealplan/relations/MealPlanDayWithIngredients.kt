package app.mealplan.relations

import app.compound.QuariRixIngredientEntity
import app.mealplan.MealPlanDayEntity

/**
 * A planned day with the ingredients linked to it through ingredient_to_day_relation.
 */
data class MealPlanDayWithIngredients(
    val day: MealPlanDayEntity,
    val ingredients: List<QuariRixIngredientEntity>,
)
