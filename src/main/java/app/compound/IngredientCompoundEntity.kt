/*
 * Pairs an ingredient with an optional category model held as amount.
 */
package app.compound

import app.ingredients.model.CategoryModel
import app.ingredients.model.Ingredient

class IngredientCompoundEntity(
    val ingredient: Ingredient,
    val amount: CategoryModel?
)
