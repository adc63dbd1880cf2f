/*
 * Shows the view model's no-internet error for any given failure.
 */
package recipe.viewmodel

fun favoriteTypeErrorHandler(viewModel: RecipeViewModel, error: Throwable) {
    viewModel.showNoInternetError(error)
}
