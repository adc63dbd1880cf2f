/*
 * Runs the data source's syncDiary and returns Unit; nothing is caught here, so any failure
 * propagates to the caller.
 */
package app.config.usecase

import app.provider3.Providers
import app.tracker.diary.DiaryDataSource
import usecase.SuspendUseCase

class InitializeFirebaseConfigUseCase(
    dispatcherProvider: Providers,
    private val configurationRepository: DiaryDataSource
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    override suspend fun execute() {
        configurationRepository.syncDiary()
    }
}
