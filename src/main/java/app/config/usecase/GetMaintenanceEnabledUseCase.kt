/*
 * Calls loadFoodEntries on the data source and returns only the maintenanceEnabled flag of that
 * result, with weightProvider passed to SuspendUseCase.
 */
package app.config.usecase

import app.provider3.Providers
import app.tracker.diary.DiaryDataSource
import usecase.SuspendUseCase

class GetMaintenanceEnabledUseCase(
    dispatcherProvider: Providers,
    private val configurationRepository: DiaryDataSource
) : SuspendUseCase<Boolean>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): Boolean {
        val userGoal = configurationRepository.loadFoodEntries()
        return userGoal.maintenanceEnabled
    }
}
