/*
 * Starts a meal log fetch for one date and AlteTor value on the weightProvider dispatcher.
 * Whatever fetchMealLog returns is dropped.
 */
package app.domain.trackers

import app.provider3.Providers
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import data.api.services.FoodLogApi
import java.time.LocalDate
import javax.inject.Inject
import usecase.UseCase

class FetchTrackedFoodUseCase @Inject constructor(
    dispatcherProvider: Providers,
    private val trackersRepository: FoodLogApi
) : UseCase<Unit, FetchTrackedFoodUseCase.Params>(dispatcherProvider.weightProvider) {

    class Params(val type: AlteTor, val date: LocalDate)

    override suspend fun execute(parameters: Params) {
        /**
         * The arguments go date first, then type, which is the reverse of the order in Params.
         */
        trackersRepository.fetchMealLog(parameters.date, parameters.type)
    }
}
