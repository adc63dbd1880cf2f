package app.mapscore

import app.provider3.Providers
import preferences.PreferencesRepository
import usecase.SuspendUseCase

class MapScoreSyncUseCase(
    dispatcherProvider: Providers,
    private val mapScoreRepository: PreferencesRepository
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    /**
     * Runs on the I/O dispatcher; only persists settings, with no result.
     */
    override suspend fun execute() {
        mapScoreRepository.loadSettings()
    }
}
