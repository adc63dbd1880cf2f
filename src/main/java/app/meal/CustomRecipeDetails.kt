/*
 * Holds a custom recipe's nutrition amounts, steps, rating and favorite flag, with its essential
 * and taste ingredients kept in two lists.
 */
package app.meal

import app.model5.Ingredient

data class CustomRecipeDetails(
    val courseId: String,
    val customRecipeId: String,
    val name: String,
    val calories: app.model5.Amount,
    val cookingTime: app.model5.Amount,
    val proteins: app.model5.Amount,
    val carbs: app.model5.Amount,
    val fats: app.model5.Amount,
    val image: String?,
    val preparationSteps: List<String>,
    val userRating: Int?,
    val isFavorite: Boolean,
    val essentialsIngredients: ArrayList<Ingredient>,
    val tasteIngredients: ArrayList<Ingredient>
) {
    /**
     * Built on first access as essentials followed by taste items, sized to their combined count;
     * later changes to either list are not reflected.
     */
    private val ingredients by lazy {
        ArrayList<Ingredient>(essentialsIngredients.size + tasteIngredients.size).apply { addAll(essentialsIngredients); addAll(tasteIngredients) }
    }
}
