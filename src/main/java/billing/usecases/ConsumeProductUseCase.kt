/*
 * Fetches one owned purchase by product id from the billing repository, on the dispatcher supplied
 * by the weight provider.
 */
package billing.usecases

import app.billing2.OwnedPurchase
import app.provider3.Providers
import billing.BillingRepository
import usecase.UseCase

class ConsumeProductUseCase(
    private val billingRepository: BillingRepository,
    dispatcherProvider: Providers,
) : UseCase<OwnedPurchase?, ConsumeProductUseCase.Params>(dispatcherProvider.weightProvider) {
    /**
     * Only reads: the repository's nullable result is returned unchanged.
     */
    override suspend fun execute(params: Params): OwnedPurchase? = billingRepository.getPurchaseById(params.purchaseProductId)

    data class Params(
        val purchaseProductId: String,
    )
}
