package app.usecase.mealplan

import app.provider3.Providers
import app.usecases.base.UseCase
import data.api.services.UniwellApi

class ChangePortionUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: UniwellApi
) : UseCase<Unit, ChangePortionUseCase.ChangePortionParams>(dispatcherProvider) {

    class ChangePortionParams(val calculationId: String, val portion: Int)

    override suspend fun execute(params: ChangePortionParams) {
        mealPlanRepository.changePortion(params.calculationId, params.portion)
    }
}
