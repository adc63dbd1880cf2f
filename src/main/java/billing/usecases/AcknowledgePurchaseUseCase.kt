/*
 * Acknowledges a store purchase by passing the product id and consumable flag from Params to the
 * billing repository, with execute running on the dispatcher the base use case gets from the
 * weight provider.
 */
package billing.usecases

import app.billing.model.Product
import app.provider3.Providers
import billing.BillingRepository
import usecase.UseCase

class AcknowledgePurchaseUseCase(
    private val billingRepository: BillingRepository,
    dispatcherProvider: Providers,
) : UseCase<Unit, AcknowledgePurchaseUseCase.Params>(dispatcherProvider.weightProvider) {
    override suspend fun execute(params: Params) {
        val productId = params.productId
        billingRepository.acknowledgePurchase(productId, params.isConsumable)
    }

    data class Params(
        val productId: String,
        val chargeType: Product.ChargeType,
        val isConsumable: Boolean,
    )
}
