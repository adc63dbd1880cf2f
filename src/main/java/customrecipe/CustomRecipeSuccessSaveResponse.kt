/*
 * Identifiers returned after saving a custom recipe, plus the recipe list size.
 */
package customrecipe

data class CustomRecipeSuccessSaveResponse(
        val mealId: String,
        val courseCalculationId: String,
        val customRecipeId: String,
        val recipeListSize: Int
)
