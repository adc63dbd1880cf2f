/*
 * Returns the billing state by delegating to the repository's getBillingCountry, run on the
 * dispatcher from the weight provider.
 */
package billing.usecases

import app.provider3.Providers
import billing.BillingRepository
import app.billing.model.BillingState
import usecase.SuspendUseCase

class GetBillingStateUseCase(
    private val billingRepository: BillingRepository,
    dispatcherProvider: Providers,
) : SuspendUseCase<BillingState>(dispatcherProvider.weightProvider) {
    override suspend fun execute(): BillingState = billingRepository.getBillingCountry()
}
