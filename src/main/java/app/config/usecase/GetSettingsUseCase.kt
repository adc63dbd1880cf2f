/*
 * Returns the data source's getUserProfile result unchanged, null included, as a
 * PromoAccessConfig, with weightProvider passed to SuspendUseCase.
 */
package app.config.usecase

import app.provider3.Providers
import app.remoteconfig.PromoAccessConfig
import app.tracker.diary.DiaryDataSource
import usecase.SuspendUseCase

class GetSettingsUseCase(
    dispatcherProvider: Providers,
    private val configurationRepository: DiaryDataSource
) : SuspendUseCase<PromoAccessConfig?>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): PromoAccessConfig? {
        return configurationRepository.getUserProfile()
    }
}
