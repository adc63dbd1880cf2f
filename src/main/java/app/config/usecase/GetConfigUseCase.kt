package app.config.usecase

import app.provider3.Providers
import app.tracker.diary.DiaryDataSource
import usecase.SuspendUseCase

/**
 * Reports the Boolean from the data source's getFavorites call, run on the dispatcher passed to
 * SuspendUseCase.
 */
internal class GetConfigUseCase(
    dispatcherProvider: Providers,
    private val configurationRepository: DiaryDataSource
) : SuspendUseCase<Boolean>(dispatcherProvider.weightProvider) {

    /**
     * Any exception from getFavorites is thrown to the caller; nothing here catches it.
     */
    override suspend fun execute(): Boolean {
        return configurationRepository.getFavorites()
    }
}
