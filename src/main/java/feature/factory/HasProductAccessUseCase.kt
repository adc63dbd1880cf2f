/*
 * Checks once whether the current product accesses include a given access type, reading a single
 * snapshot from FeatureStateSource.
 */
package feature.factory

import availability.Entitlement
import app.provider3.Providers
import usecase.UseCase
import kotlinx.coroutines.flow.first
import app.featurestate.FeatureStateSource

class HasProductAccessUseCase(
    private val productAccessRepository: FeatureStateSource,
    dispatcherProvider: Providers
) : UseCase<Boolean?, HasProductAccessUseCase.HasProductAccessParams>(dispatcherProvider) {

    override suspend fun execute(params: HasProductAccessParams): Boolean {
        // first() takes only the first emission and then cancels the subscription, so later
        // changes are ignored; an empty list gives false.
        val result = productAccessRepository.subscribeProductAccesses().first()
        return result.any { it.accessType == params.accessType }
    }

    class HasProductAccessParams(val accessType: Entitlement.AccessType)
}
