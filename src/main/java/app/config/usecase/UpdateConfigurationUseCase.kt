package app.config.usecase

import app.provider3.Providers
import app.tracker.diary.DiaryDataSource
import logging.Logger
import usecase.SuspendUseCase

class UpdateConfigurationUseCase(
    dispatcherProvider: Providers,
    private val configurationRepository: DiaryDataSource
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    override suspend fun execute() {
        // A failed save is only logged and execute still completes normally, so callers cannot
        // tell an update failed.
        try {
            configurationRepository.saveFoodEntry()
        } catch (e: Throwable) {
            Logger.error(e, "Failed to update remote config: ${e.message}")
        }
    }
}
