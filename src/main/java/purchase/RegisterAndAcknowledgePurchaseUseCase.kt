/*
 * Looks up the stored purchase for a product and stops if none is found or if notifications are
 * disabled in the settings. Otherwise it registers the purchase with its token and order id, then
 * acknowledges it with the given charge type and consumable flag.
 */
package purchase

import app.billing.model.Product
import app.provider3.Providers
import app.settings3.AppSettings
import billing.usecases.AcknowledgePurchaseUseCase
import billing.usecases.ConsumeProductUseCase
import payment.registration.usecases.RegisterPurchaseUseCase
import usecase.UseCase

class RegisterAndAcknowledgePurchaseUseCase(
    private val getPurchaseForProductByIdUseCase: ConsumeProductUseCase,
    private val registerPurchaseUseCase: RegisterPurchaseUseCase,
    private val acknowledgePurchaseUseCase: AcknowledgePurchaseUseCase,
    private val authManager: AppSettings,
    dispatcherProvider: Providers
) : UseCase<Unit, RegisterAndAcknowledgePurchaseUseCase.Params>(dispatcherProvider.trackingProvider) {

    data class Params(val productId: String, val chargeType: Product.ChargeType, val isConsumable: Boolean = false)


    override suspend fun execute(params: Params) {
        val purchase = getPurchaseForProductByIdUseCase(ConsumeProductUseCase.Params(params.productId))
            ?: return
        /**
         * Returning here skips both registration and acknowledgement, so a purchase found while
         * notifications are off is left unregistered.
         */
        if (!authManager.isNotificationsEnabled())
            return
        registerPurchaseUseCase(
            RegisterPurchaseUseCase.Params(productId = params.productId, purchaseToken = purchase.token, orderId = purchase.orderId)
        )
        /**
         * Acknowledgement runs only after registration returns; if registration throws, execute
         * exits before acknowledging.
         */
        acknowledgePurchaseUseCase(
            AcknowledgePurchaseUseCase.Params(
                params.productId,
                params.chargeType,
                params.isConsumable,
            )
        )
    }
}
