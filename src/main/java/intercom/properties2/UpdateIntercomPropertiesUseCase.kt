package intercom.properties2

import app.provider3.Providers
import app.sync3.MapSyncService
import usecase.UseCase

/**
 * Hands the given string map straight to MapSyncService.updateIntercomProperties, on the dispatcher chosen by
 * getWeightProvider.
 */
class UpdateIntercomPropertiesUseCase(
    dispatcherProvider: Providers,
    private val repository: MapSyncService
) : UseCase<Unit, UpdateIntercomPropertiesUseCase.SplitsInput>(
    dispatcherProvider.weightProvider
) {
    override suspend fun execute(params: SplitsInput) {
        repository.updateIntercomProperties(params.splits)
    }

    class SplitsInput(val splits: Map<String, String>)
}
