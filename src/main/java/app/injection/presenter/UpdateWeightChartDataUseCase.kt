/*
 * Passes the week start day from Params to the account API's setWeekStart and completes with Unit
 * after that call returns.
 */
package app.injection.presenter

import app.provider3.Providers
import data.api.services.AccountApi
import java.time.DayOfWeek
import usecase.UseCase

class UpdateWeightChartDataUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : UseCase<Unit, UpdateWeightChartDataUseCase.Params>(dispatcherProvider.weightProvider) {

    /**
     * Any of the seven java.time.DayOfWeek values is accepted.
     */
    class Params(val weekStartDay: DayOfWeek)

    override suspend fun execute(params: Params) {
        userRepository.setWeekStart(params.weekStartDay)
    }
}
