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
        // The store's active purchases supply the orderId and token that the saved record needs.
        val savedProducts = billingRepository.getActivePurchases()
        // A productId missing from the store's purchases makes this a silent no-op. orderId and
        // token come from the store's record, not from params.
        savedProducts.find { it.purchaseId == params.productId }?.let {
            billingRepository.savePurchase(
                params.productId,
                it.orderId,
                it.token,
                params.modules,
            )
        }
    }

    data class Params(
        val productId: String,
        val modules: List<Product.ProductModule>,
    )
}
