package payment.registration.usecases

import app.consultation.remote.ConversationRemoteSource
import app.provider3.Providers
import usecase.UseCase

class RegisterAnonymousPurchaseUseCase constructor(
    private val paymentRegistrationRepository: ConversationRemoteSource,
    dispatcherProvider: Providers,
) : UseCase<String, RegisterAnonymousPurchaseUseCase.Params>(dispatcherProvider.weightProvider) {
    override suspend fun execute(params: Params): String {
        // Returns the token registerAnonymousPurchase yields; failures propagate to the caller unchanged.
        return paymentRegistrationRepository.registerAnonymousPurchase(
            params.productId,
            params.purchaseToken,
            params.orderId
        )
    }

    /**
     * All three values are passed through positionally, so their order must match registerAnonymousPurchase.
     */
    class Params(
        val productId: String,
        val purchaseToken: String,
        val orderId: String,
    )
}
