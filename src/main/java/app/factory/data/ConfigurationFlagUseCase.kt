package app.factory.data

import app.provider3.Providers
import app.tracker.diary.DiaryDataSource
import usecase.SuspendUseCase

class ConfigurationFlagUseCase(
    dispatcherProvider: Providers,
    private val configurationRepository: DiaryDataSource
) : SuspendUseCase<Boolean>(dispatcherProvider.weightProvider) {
    
    /**
     * Returns the data source's isSyncing result, run on the dispatcher from getWeightProvider.
     */
    override suspend fun run(): Boolean {
        return configurationRepository.isSyncing()
    }
}
