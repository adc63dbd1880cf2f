/*
 * Returns the data source's getNutritionSummary result unchanged, null included, as a
 * RateUsConfig, with weightProvider passed to SuspendUseCase.
 */
package app.config.usecase

import app.provider3.Providers
import app.remoteconfig.RateUsConfig
import app.tracker.diary.DiaryDataSource
import usecase.SuspendUseCase

class GetRemoteSettingsUseCase(
    dispatcherProvider: Providers,
    private val configurationRepository: DiaryDataSource
) : SuspendUseCase<RateUsConfig?>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): RateUsConfig? {
        return configurationRepository.getNutritionSummary()
    }
}
