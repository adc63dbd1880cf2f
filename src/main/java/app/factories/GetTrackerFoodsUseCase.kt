/*
 * Use case that runs on the dispatcher provider's weightProvider and gets TrackerFood items by
 * passing the alteTor and day from Params straight to FoodLogApi.fetchMealCount.
 */
package app.factories

import app.provider3.Providers
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import data.api.services.FoodLogApi
import usecase.UseCase

class GetTrackerFoodsUseCase(
    dispatcherProvider: Providers,
    private val trackersRepository: FoodLogApi,
) : UseCase<List<TrackerFood>, GetTrackerFoodsUseCase.Params>(dispatcherProvider.weightProvider) {

    override suspend fun execute(requestParams: Params): List<TrackerFood> =
        trackersRepository.fetchMealCount(requestParams.alteTor, requestParams.day)

    /**
     * Groups both inputs into the single parameter object the base UseCase takes.
     */
    data class Params(
        val alteTor: AlteTor,
        val day: Int,
    )
}
