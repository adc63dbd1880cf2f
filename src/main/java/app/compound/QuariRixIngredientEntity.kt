/*
 * Links a shopping-list ingredient to an optional category model, an optional course-meal compound
 * and an optional checked-state entity.
 */
package app.compound

import app.ingredients.model.CategoryModel
import app.ingredients.model.IngredientCheckedEntity
import app.ingredients.model.ShoppingListIngredientEntity

class QuariRixIngredientEntity(
    val ingredient: ShoppingListIngredientEntity,
    val amount: CategoryModel?,
    val quariRixCompound: QuariRixCompoundEntity?,
    val unit: IngredientCheckedEntity?
)
