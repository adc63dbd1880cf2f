/*
 * Sends the follow choice to the ask-to-recalculate use case as its recalculate flag, then signals
 * followMealPlanState on success or shows the network error on any thrown failure.
 */
package app.dynamicmeals.viewmodel

import app.usecases.mealplan.AskToRecalculateMealPlanUseCase
import app.util.emitUnit

class FollowMealPlanContinuation(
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
            viewModel.followMealPlanState.emitUnit()
        }.onFailure {
            viewModel.showNetworkError()
        }
    }
}
