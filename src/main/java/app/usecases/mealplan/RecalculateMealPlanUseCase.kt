/*
 * Calls fetchUnits on the injected AccountApi and returns Unit; unlike the other use cases here,
 * it uses no meal plan repository.
 */
package app.usecases.mealplan

import app.provider3.Providers
import app.usecases.base.SuspendUseCase
import data.api.services.AccountApi

class RecalculateMealPlanUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi,
) : SuspendUseCase<Unit>(dispatcherProvider) {

    override suspend fun execute() {
        userRepository.fetchUnits()
    }
}
