/*
 * Forwards a calculation id and an Int portion to the meal plan repository's migrateTo, as a
 * UseCase with no result; the dispatcher provider goes only to the UseCase base class.
 */
package app.usecase.mealplan

import app.provider3.Providers
import app.usecases.base.UseCase
import app.data.repository.MealPlanRepositoryImpl

class ChangePortionUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepositoryImpl
) : UseCase<Unit, ChangePortionUseCase.ChangePortionParams>(dispatcherProvider) {

    class ChangePortionParams(val calculationId: String, val portion: Int)

    override suspend fun execute(params: ChangePortionParams) {
        mealPlanRepository.migrateTo(params.calculationId, params.portion)
    }
}
