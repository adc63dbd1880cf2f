/*
 * Calls the view model's showSnackBarError with 0.
 */
package app.mealplan.viewmodel

class ShowSnackBarErrorContinuation2(private val viewModel: MealPlanViewModel) {
    
	suspend fun run() {
		viewModel.showSnackBarError(0)
	}
}
