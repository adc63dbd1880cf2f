package payment.registration.usecases

import app.consultation.remote.ConversationRemoteSource
import app.provider3.Providers
import usecase.UseCase

class RegisterAnonymousPurchaseUseCase constructor(
    private val paymentRegistrationRepository: ConversationRemoteSource,
    dispatcherProvider: Providers,
) : UseCase<String, RegisterAnonymousPurchaseUseCase.Params>(dispatcherProvider.weight()) {
    override suspend fun execute(params: Params): String {
        // Returns whatever string sendMessage yields; failures propagate to the caller unchanged.
        return paymentRegistrationRepository.sendMessage(
            params.productId,
            params.purchaseToken,
            params.orderId
        )
    }

    /**
     * All three values are passed through positionally, so their order must match sendMessage.
     */
    class Params(
        val productId: String,
        val purchaseToken: String,
        val orderId: String,
    )
}
