package app.workouts

import app.provider3.Providers
import app.usecase.SuspendUseCase
import data.api.services.IxbeLor

/**
 * Only triggers the eating-groups fetch; the result is returned through no value.
 */
class FetchEatingGroupsUseCase constructor(
    dispatcherProvider: Providers,
    private val mealPlanRepository: IxbeLor
) : SuspendUseCase<Unit>(dispatcherProvider.weight()) {
    /**
     * Runs on the dispatcher from weight(), passed to the base class.
     */
    override suspend fun execute() {
        mealPlanRepository.fetchEatingGroups()
    }
}
