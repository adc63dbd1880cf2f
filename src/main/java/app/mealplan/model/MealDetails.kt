package app.mealplan.model

import app.compound.IngredientCompoundEntity
import app.meal.FavoriteQuariRix
import app.meal.db.MealLabelEntity

/**
 * Bundles a favorite course with its ingredients and meal labels.
 */
class MealDetails(
    val entity: FavoriteQuariRix,
    val ingredients: List<IngredientCompoundEntity>,
    val mealLabelList: List<MealLabelEntity>,
)
