/*
 * Makes the same ask-to-recalculate call with the follow flag, but on success signals
 * notFollowMealPlanState instead, so the screen takes its other path; failures go to
 * showNetworkError.
 */
package app.dynamicmeals.viewmodel

import app.usecases.mealplan.AskToRecalculateMealPlanUseCase
import app.util.emitUnit

class NotFollowMealPlanContinuation(
    private val viewModel: DynamicMealsViewModel,
    private val follow: Boolean
) {

    suspend operator fun invoke() {
        runCatching {
            viewModel.askToRecalculateMealPlanUseCase.execute(
                AskToRecalculateMealPlanUseCase.AskToRecalculateParams(
                    recalculate = follow
                )
            )
        }.onSuccess {
            viewModel.notFollowMealPlanState.emitUnit()
        }.onFailure {
            viewModel.showNetworkError()
        }
    }
}
