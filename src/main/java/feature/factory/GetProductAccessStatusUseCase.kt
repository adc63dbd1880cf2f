/*
 * Fetches the current list of entitlements from ProductAccessRepositoryImpl, running on the
 * weightProvider dispatcher taken from Providers rather than on the Providers object itself.
 */
package feature.factory

import app.wiring.nutrition.ProductAccessRepositoryImpl
import app.provider3.Providers
import availability.Entitlement
import usecase.SuspendUseCase

class GetProductAccessStatusUseCase(
    dispatcherProvider: Providers,
    private val productAccessRepository: ProductAccessRepositoryImpl
) : SuspendUseCase<List<Entitlement>>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): List<Entitlement> {
        // Returns the repository result unchanged.
        return productAccessRepository.getProductAccesses()
    }
}
