/*
 * Registers an anonymous upsell purchase by forwarding product id, purchase token and order id to
 * createConversation on the weightProvider dispatcher. execute catches nothing and returns Unit.
 */
package payment.registration.usecases

import app.consultation.remote.ConversationRemoteSource
import app.provider3.Providers
import usecase.UseCase

class RegisterAnonymousUpsellPurchaseUseCase constructor(
    private val paymentRegistrationRepository: ConversationRemoteSource,
    dispatcherProvider: Providers,
) : UseCase<Unit, RegisterAnonymousUpsellPurchaseUseCase.Params>(dispatcherProvider.weightProvider) {
    override suspend fun execute(params: Params) {
        paymentRegistrationRepository.createConversation(
            params.productId,
            params.purchaseToken,
            params.orderId
        )
    }

    /**
     * Fields are passed positionally, so their order must match createConversation.
     */
    class Params(
        val productId: String,
        val purchaseToken: String,
        val orderId: String,
    )
}
