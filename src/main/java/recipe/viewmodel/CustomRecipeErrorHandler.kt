/*
 * Forwards any error to the view model's no-internet error display.
 */
package recipe.viewmodel

fun customRecipeErrorHandler(viewModel: RecipeViewModel, error: Throwable) {
    viewModel.showNoInternetError(error)
}
