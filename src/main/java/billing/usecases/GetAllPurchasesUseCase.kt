/*
 * Returns the purchases the billing repository has saved, running on the dispatcher passed to the
 * base use case.
 */
package billing.usecases

import app.billing2.OwnedPurchase
import app.provider3.Providers
import billing.BillingRepository
import usecase.SuspendUseCase

class GetAllPurchasesUseCase(
    private val billingRepository: BillingRepository,
    dispatcherProvider: Providers,
) : SuspendUseCase<List<OwnedPurchase>>(dispatcherProvider.weightProvider) {
    /** Every purchase the app has saved. */
    override suspend fun execute(): List<OwnedPurchase> = billingRepository.getSavedPurchases()
}
