package analytics.usecases

import analytics.AnalyticsRepository
import app.provider3.Providers
import app.sessions.AnalyticsIdentifier
import usecase.UseCase

/**
 * Usecase to store analytics identifiers.
 *
 * @property analyticsRepository the [AnalyticsRepository] to register the analytics identifiers.
 *
 */
class TrackUserAnalyticsIdsUseCase(
    dispatcherProvider: Providers,
    private val analyticsRepository: AnalyticsRepository,
) : UseCase<Unit, TrackUserAnalyticsIdsUseCase.Params>(dispatcherProvider.weightProvider) {

    /**
     * Forwards the identifiers to the repository unchanged; an empty list is passed through as is.
     */
    override suspend fun execute(params: Params) {
        analyticsRepository.saveAnalyticsIds(params.ids)
    }

    /** Registers [ids] on the use case's dispatcher. */
    suspend fun trackUserAnalyticsIds(ids: List<AnalyticsIdentifier>) = invoke(Params(ids))

    /**
     * Carries the identifiers to register, in the order the repository receives them.
     */
    class Params(val ids: List<AnalyticsIdentifier>)
}
