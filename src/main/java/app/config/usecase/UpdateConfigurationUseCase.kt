package app.config.usecase

import app.provider3.Providers
import app.tracker.diary.DiaryDataSource
import kotlinx.coroutines.CancellationException
import logging.Logger
import usecase.SuspendUseCase

class UpdateConfigurationUseCase(
    dispatcherProvider: Providers,
    private val configurationRepository: DiaryDataSource
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    override suspend fun execute() {
        // A failed save is only logged and execute still completes normally, so the caller's
        // time-zone and profile update still runs; cancellation is rethrown.
        try {
            configurationRepository.saveFoodEntry()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Logger.error(e, "Failed to update remote config: ${e.message}")
        }
    }
}
