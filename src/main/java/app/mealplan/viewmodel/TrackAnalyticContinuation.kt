/*
 * Emits analyticsFlag, then showSatisfactionFlag only if no survey was shown and the satisfaction
 * check passes.
 */
package app.mealplan.viewmodel

import app.util.emitUnit

class TrackAnalyticContinuation(private val viewModel: MealPlanViewModel) {
    
	suspend fun run() {
		viewModel.analyticsFlag.emitUnit()
		if (viewModel.tryToShowSurvey()) {
			return
		} else if (viewModel.showMealPlanSatisfactionUseCase()) {
			viewModel.showSatisfactionFlag.emitUnit()
		}
	}
}
