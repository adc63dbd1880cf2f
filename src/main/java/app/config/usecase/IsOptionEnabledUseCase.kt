/*
 * Returns the data source's isPremium result directly, with weightProvider passed to
 * SuspendUseCase and no further checks.
 */
package app.config.usecase

import app.provider3.Providers
import app.tracker.diary.DiaryDataSource
import usecase.SuspendUseCase

class IsOptionEnabledUseCase(
    dispatcherProvider: Providers,
    private val configurationRepository: DiaryDataSource
) : SuspendUseCase<Boolean>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): Boolean {
        return configurationRepository.isPremium()
    }
}
