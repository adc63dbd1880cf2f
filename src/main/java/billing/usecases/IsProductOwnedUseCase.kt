/*
 * Answers whether the user has paid for a given product type by delegating to the repository's
 * isUserPaid.
 */
package billing.usecases

import app.billing2.OwnedPurchase
import app.provider3.Providers
import billing.BillingRepository
import usecase.UseCase

class IsProductOwnedUseCase(
    private val billingRepository: BillingRepository,
    dispatcherProvider: Providers,
) : UseCase<Boolean, IsProductOwnedUseCase.IsProductOwnedParams>(dispatcherProvider.weightProvider) {
    override suspend fun execute(params: IsProductOwnedParams): Boolean = billingRepository.isUserPaid(params.module)

    /**
     * A plain class, not a data class, so two params instances compare by identity.
     */
    class IsProductOwnedParams(
        val module: OwnedPurchase.ProductType,
    )
}
