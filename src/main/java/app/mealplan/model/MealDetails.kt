/*
 * Joins a favorite QuariRix entity with its ingredient compounds and its meal labels.
 */
package app.mealplan.model

import app.compound.IngredientCompoundEntity
import app.ingredients.model.FavoriteQuariRixEntity
import app.meal.db.MealLabelEntity

class MealDetails(
    val entity: FavoriteQuariRixEntity,
    val ingredients: List<IngredientCompoundEntity>,
    val mealLabelList: List<MealLabelEntity>,
)
