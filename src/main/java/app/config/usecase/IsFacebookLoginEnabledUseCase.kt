/*
 * Calls loadFoodEntries on the data source and returns only the facebookLoginEnabled flag of that
 * result; ConfigProvider's type 0 constructs it.
 */
package app.config.usecase

import app.provider3.Providers
import app.tracker.diary.DiaryDataSource
import usecase.SuspendUseCase

internal class IsFacebookLoginEnabledUseCase(
    dispatcherProvider: Providers,
    private val configurationRepository: DiaryDataSource
) : SuspendUseCase<Boolean>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): Boolean {
        val userGoal = configurationRepository.loadFoodEntries()
        return userGoal.facebookLoginEnabled
    }
}
