/*
 * Models an ingredient list as a mutable list of ingredients or one of five content-free states,
 * including a Reset state.
 */
package app.recipe.model


sealed class IngredientListState {
    class Ingredients(val ingredients: ArrayList<RecipeChangeIngredientUIModel>) : IngredientListState()

    object Loading : IngredientListState()
    object Empty : IngredientListState()
    object Error : IngredientListState()
    object Hidden : IngredientListState()
    object Reset : IngredientListState()
}
