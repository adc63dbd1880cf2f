/*
 * Use case that forwards a list of calculation ids with a single isChecked flag, shared by all of
 * them, to ScheduleRepository.refresh without further checks.
 */
package shoppinglist

import app.provider3.Providers
import schedule.repository.ScheduleRepository
import usecase.UseCase

class SaveIngredientCheckUseCase constructor(
    dispatcherProvider: Providers,
    private val mealPlanRepository: ScheduleRepository,
) : UseCase<Unit, SaveIngredientCheckUseCase.Params>(dispatcherProvider.weightProvider) {

    class Params(
        val calculationIds: ArrayList<String>,
        val isChecked: Boolean,
    )

    override suspend fun execute(params: Params) {
        mealPlanRepository.refresh(params.calculationIds, params.isChecked)
    }
}
