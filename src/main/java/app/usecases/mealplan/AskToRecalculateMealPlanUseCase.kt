/*
 * Forwards the caller's recalculate flag to the meal plan repository's updateNotifications and
 * returns Unit; the params class carries only that Boolean.
 */
package app.usecases.mealplan

import app.provider3.Providers
import app.usecases.base.UseCase
import app.domain.repository.MealPlanRepository

class AskToRecalculateMealPlanUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository,
) : UseCase<Unit, AskToRecalculateMealPlanUseCase.AskToRecalculateParams>(dispatcherProvider) {

    class AskToRecalculateParams(val recalculate: Boolean)

    /**
     * True and false both pass through unchanged, with no check here.
     */
    override suspend fun execute(params: AskToRecalculateParams) {
        mealPlanRepository.updateNotifications(params.recalculate)
    }
}
