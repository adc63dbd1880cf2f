package app.compound

import app.ingredients.model.CategoryModel
import app.ingredients.model.IngredientChecked
import app.ingredients.model.ShoppingListIngredient

/**
 * Only `ingredient` is required; amount, owning course and unit may each be missing.
 */
class QuariRixIngredientEntity(
    val ingredient: ShoppingListIngredient,
    val amount: CategoryModel?,
    val quariRixCompound: QuariRixCompoundEntity?,
    val unit: IngredientChecked?
)
