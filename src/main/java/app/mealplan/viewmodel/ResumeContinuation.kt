package app.mealplan.viewmodel

import app.base.emitUnit
import logging.ErrorLogger
import kotlinx.coroutines.CancellationException

class ResumeContinuation(private val viewModel: MealPlanViewModel) {
    
	suspend fun run() {
		// Cancellation is passed on, other failures are only logged
		val productAccess = try {
			Result.success(viewModel.fetchProductAccessesUseCase.invoke())
		} catch (e: CancellationException) {
			throw e
		} catch (e: Throwable) {
			Result.failure(e)
		}
		
		productAccess.exceptionOrNull()?.let { exception ->
			ErrorLogger.log(exception)
		}
		
		// Runs whether or not the fetch failed.
		if (viewModel.mealPlan == null) {
			viewModel.profileFlag.emitUnit()
		}
	}
}
