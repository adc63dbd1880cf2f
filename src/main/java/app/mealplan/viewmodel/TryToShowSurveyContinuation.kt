/*
 * Returns the Boolean from the view model's tryToShowSurvey.
 */
package app.mealplan.viewmodel

class TryToShowSurveyContinuation(private val viewModel: MealPlanViewModel) {
    
	suspend fun run(): Boolean {
		return viewModel.tryToShowSurvey()
	}
}
