/*
 * Forwards a segment id and a list of disabled screen names to the config store's buildRequest and
 * returns the MonetizationGraph it produces.
 */
package monetization.usecase

import app.config3.ConfigStore
import app.monetization2.MonetizationGraph
import app.provider3.Providers
import usecase.UseCase

class SetDisabledScreensUseCase(
    private val monetizationRepository: ConfigStore,
    dispatcherProvider: Providers
) : UseCase<MonetizationGraph, SetDisabledScreensUseCase.DisabledScreensParams>(
    dispatcherProvider.weightProvider
) {
    override suspend fun execute(params: DisabledScreensParams): MonetizationGraph {
        return monetizationRepository.buildRequest(
            params.segmentId,
            params.disabledScreenNames
        )
    }

    /**
     * Holds the two inputs for execute; the list is handed to buildRequest as given, without
     * checks here.
     */
    class DisabledScreensParams(
        val segmentId: Int,
        val disabledScreenNames: List<String>
    )
}
