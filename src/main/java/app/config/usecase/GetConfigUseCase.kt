package app.config.usecase

import app.model5.ConsultationsCoach
import app.provider3.Providers
import app.tracker.diary.DiaryDataSource
import usecase.SuspendUseCase

/**
 * Reports the consultation coaches from the data source's getFavorites call, run on the dispatcher
 * passed to SuspendUseCase.
 */
class GetConfigUseCase(
    dispatcherProvider: Providers,
    private val configurationRepository: DiaryDataSource
) : SuspendUseCase<List<ConsultationsCoach>?>(dispatcherProvider.weightProvider) {

    /**
     * Any exception from getFavorites is thrown to the caller; nothing here catches it.
     */
    override suspend fun execute(): List<ConsultationsCoach>? {
        return configurationRepository.getFavorites()
    }
}
