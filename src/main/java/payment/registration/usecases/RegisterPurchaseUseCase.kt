/*
 * Registers a purchase by forwarding product id, purchase token and order id, in that order, to
 * rateDishes on the weightProvider dispatcher. execute returns Unit and catches nothing.
 */
package payment.registration.usecases

import app.consultation.remote.ConversationRemoteSource
import app.provider3.Providers
import usecase.UseCase

class RegisterPurchaseUseCase constructor(
    private val paymentRegistrationRepository: ConversationRemoteSource,
    dispatcherProvider: Providers,
) : UseCase<Unit, RegisterPurchaseUseCase.Params>(dispatcherProvider.weightProvider) {
    override suspend fun execute(params: Params) {
        paymentRegistrationRepository.rateDishes(
            params.productId,
            params.purchaseToken,
            params.orderId
        )
    }

    /**
     * As a data class, Params compares by value across all three fields.
     */
    data class Params(
        val productId: String,
        val purchaseToken: String,
        val orderId: String,
    )
}
