/*
 * Shows the view model's error snackbar, passing null as its argument.
 */
package app.mealplan.viewmodel

private suspend fun MealsViewModel.ShowErrorSnackbarContinuation() {
    showErrorSnackbar(null)
}
