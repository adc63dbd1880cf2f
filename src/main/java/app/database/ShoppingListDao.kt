/*
 * Declares the suspend operations on the shopping list: clear all, insert one, update one, and
 * list one course's ingredients.
 */
package app.database

import app.ingredients.model.ShoppingListIngredientEntity

interface ShoppingListDao {
    suspend fun clearAll()

    suspend fun insertIngredient(
        ingredient: ShoppingListIngredientEntity,
    )

    suspend fun findByCourseId(
        courseId: String,
    ): List<ShoppingListIngredientEntity>

    suspend fun updateIngredient(
        ingredient: ShoppingListIngredientEntity,
    )
}
