package analytics.usecases

import app.provider3.Providers
import app.sessions.AnalyticsIdentifier
import usecase.UseCase
import repository.MealPlanRepository

/**
 * Usecase to store analytics identifiers.
 *
 * @property analyticsRepository the [MealPlanRepository] to register the analytics identifiers.
 *
 */
class TrackUserAnalyticsIdsUseCase(
    dispatcherProvider: Providers,
    private val analyticsRepository: MealPlanRepository,
) : UseCase<Unit, TrackUserAnalyticsIdsUseCase.Params>(dispatcherProvider.weightProvider) {

    /**
     * Forwards the identifiers to the repository unchanged; an empty list is passed through as is.
     */
    override suspend fun execute(params: Params) {
        analyticsRepository.saveItems(params.ids)
    }

    /**
     * Carries the identifiers to register, in the order the repository receives them.
     */
    class Params(val ids: List<AnalyticsIdentifier>)
}
