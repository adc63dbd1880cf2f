/*
 * Groups one category with its list of ingredient models.
 */
package app.mealplan3

import app.model5.Category

class CategoryWithIngredients(
    val category: Category,
    val ingredients: List<IngredientModel>
)
