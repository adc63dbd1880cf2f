/*
 * Returns the view model's parseValidationError result for a null argument.
 */
package app.mealplan.viewmodel

class ParseValidationErrorContinuation(private val viewModel: MealPlanViewModel) {
    
	suspend fun run(): Any? {
		return viewModel.parseValidationError(null)
	}
}
