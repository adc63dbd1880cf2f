package app.database

import app.ingredients.model.ShoppingListIngredient

/**
 * Suspending access to the shopping_list_ingredients table.
 */
interface ShoppingListDao {
    suspend fun clearAll()

    suspend fun insertIngredient(
        ingredient: ShoppingListIngredient,
    )

    suspend fun findByCourseId(
        courseId: String,
    ): List<ShoppingListIngredient>

    suspend fun updateIngredient(
        ingredient: ShoppingListIngredient,
    )
}
