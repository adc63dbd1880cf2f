package billing.usecases

import app.provider3.Providers
import billing.BillingRepository
import usecase.SuspendUseCase

class ConnectBillingUseCase(
    private val billingRepository: BillingRepository,
    dispatcherProvider: Providers,
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {
    /**
     * Suspends until the repository has connected the billing client.
     */
    override suspend fun execute() = billingRepository.connect()
}
