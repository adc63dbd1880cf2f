/*
 * Returns the data source's getUserGoal result unchanged, null included, as a ReviewDialogUseCase,
 * with weightProvider passed to SuspendUseCase.
 */
package app.config.usecase

import app.provider3.Providers
import app.remoteconfig.ReviewDialogUseCase
import app.tracker.diary.DiaryDataSource
import usecase.SuspendUseCase

class GetStartupConfigUseCase(
    dispatcherProvider: Providers,
    private val configurationRepository: DiaryDataSource
) : SuspendUseCase<ReviewDialogUseCase?>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): ReviewDialogUseCase? {
        return configurationRepository.getUserGoal()
    }
}
