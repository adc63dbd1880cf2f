/*
 * Exposes a live Boolean stream that tells whether the product accesses from FeatureStateSource
 * contain params.accessType, built by SubscribeProductAccessFlow.
 */
package feature.factory

import availability.Entitlement
import app.provider3.Providers
import app.usecases.base.ParameterizedFlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.featurestate.FeatureStateSource

class SubscribeProductAccessUseCase(
    private val productAccessRepository: FeatureStateSource,
    dispatcherProvider: Providers
) : ParameterizedFlowUseCase<SubscribeProductAccessUseCase.ProductAccessParams, Boolean?>(dispatcherProvider) {

    override fun execute(params: ProductAccessParams): Flow<Boolean?> {
        // distinctUntilChanged drops repeated equal lists, but two different lists that both
        // contain the type each emit true, so downstream can see the same Boolean twice.
        val flow = productAccessRepository.subscribeProductAccesses().distinctUntilChanged()
        return SubscribeProductAccessFlow(flow, params)
    }

    class ProductAccessParams(val accessType: Entitlement.AccessType)
}
