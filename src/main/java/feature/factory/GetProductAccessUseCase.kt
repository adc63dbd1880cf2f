/*
 * Fetches product accesses through FeatureStateSource on the dispatcher set up from Providers, and
 * returns its nullable UnitResult as the use case result.
 */
package feature.factory

import app.provider3.Providers
import usecase.SuspendUseCase
import app.model5.UnitResult
import app.featurestate.FeatureStateSource

class GetProductAccessUseCase(
    private val productAccessRepository: FeatureStateSource,
    dispatcherProvider: Providers
) : SuspendUseCase<UnitResult?>(dispatcherProvider) {

    override suspend fun execute(): UnitResult? {
        return productAccessRepository.fetchProductAccesses()
    }
}
