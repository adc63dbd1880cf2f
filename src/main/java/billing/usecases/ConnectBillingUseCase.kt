package billing.usecases

import app.provider3.Providers
import billing.BillingRepository
import billing.state.BillingState
import usecase.SuspendUseCase

class ConnectBillingUseCase(
    private val billingRepository: BillingRepository,
    dispatcherProvider: Providers,
) : SuspendUseCase<BillingState.Connected>(dispatcherProvider.weightProvider) {
    /**
     * Suspends until the repository returns a connection. The return type allows only Connected,
     * so no other BillingState can come back.
     */
    override suspend fun execute(): BillingState.Connected = billingRepository.connect()
}
