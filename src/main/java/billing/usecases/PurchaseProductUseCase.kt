/*
 * Starts a store purchase from an Activity by passing the product id, charge type, optional offer
 * token and purchase id to the repository, and returns its PurchaseError result.
 */
package billing.usecases

import android.app.Activity
import app.billing.model.Product
import app.billing2.PurchaseError
import app.provider3.Providers
import billing.BillingRepository
import usecase.UseCase

class PurchaseProductUseCase(
    private val billingRepository: BillingRepository,
    dispatcherProvider: Providers,
) : UseCase<PurchaseError, PurchaseProductUseCase.PurchaseProductParams>(dispatcherProvider.weightProvider) {
    override suspend fun execute(params: PurchaseProductParams): PurchaseError = billingRepository.purchaseProduct(
        params.activity,
        params.productId,
        params.chargeType,
        params.offerToken,
        params.purchaseId,
    )

    /**
     * offerToken is the only nullable field and is forwarded to the repository as it is.
     */
    class PurchaseProductParams(
        val activity: Activity,
        val productId: String,
        val chargeType: Product.ChargeType,
        val offerToken: String?,
        val purchaseId: String,
    )
}
