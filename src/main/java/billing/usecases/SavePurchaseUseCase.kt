package billing.usecases

import app.billing.model.Product
import app.provider3.Providers
import billing.BillingRepository
import usecase.UseCase

class SavePurchaseUseCase(
    private val billingRepository: BillingRepository,
    dispatcherProvider: Providers,
) : UseCase<Unit, SavePurchaseUseCase.Params>(dispatcherProvider.weightProvider) {
    override suspend fun execute(params: Params) {
        // Restoring first supplies the offerId and basePlanId that the saved record needs.
        val savedProducts = billingRepository.restorePurchases()
        // A productId missing from the restored purchases makes this a silent no-op. offerId and
        // basePlanId come from the restored record, not from params.
        savedProducts.find { it.productId == params.productId }?.let {
            billingRepository.purchaseSubscription(
                params.productId,
                it.offerId,
                it.basePlanId,
                params.modules,
            )
        }
    }

    data class Params(
        val productId: String,
        val modules: List<Product.ProductModule>,
    )
}
