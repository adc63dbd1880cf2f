/*
 * Finds the purchase for a product, registers it through one of two registration use cases chosen
 * by AppSettings flags, then acknowledges it. Each early return skips both registration and
 * acknowledgement.
 */
package purchase

import analytics.Analytics
import analytics3.UserProperty
import app.billing.model.Product
import app.provider3.Providers
import app.settings3.AppSettings
import billing.usecases.AcknowledgePurchaseUseCase
import billing.usecases.ConsumeProductUseCase
import payment.registration.usecases.RegisterAnonymousPurchaseUseCase
import payment.registration.usecases.RegisterAnonymousUpsellPurchaseUseCase
import usecase.UseCase

/**
 * Use case to register an anonymous purchase and acknowledge it.
 */
class RegisterAndAcknowledgeAnonymousPurchaseUseCase(
    dispatcherProvider: Providers,
    private val authManager: AppSettings,
    private val analytics: Analytics,
    private val getPurchaseForProduct: ConsumeProductUseCase,
    private val registerAnonymousPurchaseUseCase: RegisterAnonymousPurchaseUseCase,
    private val registerAnonymousUpsellPurchaseUseCase: RegisterAnonymousUpsellPurchaseUseCase,
    private val acknowledgePurchaseUseCase: AcknowledgePurchaseUseCase
) : UseCase<Unit, RegisterAndAcknowledgeAnonymousPurchaseUseCase.Params>(dispatcherProvider.trackingProvider) {
    
    override suspend fun execute(parameters: Params) {
        // A null result from the consume-product lookup returns at once.
        val purchase =
            getPurchaseForProduct(ConsumeProductUseCase.Params(parameters.productId))
                ?: return
        
        // All three flags false returns without registering; any one true lets the flow continue,
        // e.g. premium false and sync true still reaches the upsell branch.
        if (!authManager.isPremium() && !authManager.isSyncEnabled() && !authManager.isDarkMode()) {
            return
        }
        
        // Choose the registration use case by the premium flag
        if (!authManager.isPremium()) {
            // Non-premium users get the upsell registration, whose result is not kept and which
            // sets no locale property.
            registerAnonymousUpsellPurchaseUseCase(
                RegisterAnonymousUpsellPurchaseUseCase.Params(
                    productId = parameters.productId,
                    purchaseToken = purchase.token,
                    orderId = purchase.orderId
                )
            )
        } else {
            val registrationResult = registerAnonymousPurchaseUseCase(
                RegisterAnonymousPurchaseUseCase.Params(
                    productId = parameters.productId,
                    purchaseToken = purchase.token,
                    orderId = purchase.orderId
                )
            )
            // The premium registration result is stored through setLanguage, then a non-null
            // locale from getLocale is sent as the LocaleProperty user property.
            authManager.setLanguage(registrationResult)
            authManager.getLocale()?.let { it1 ->
                analytics.setUserProperty(UserProperty.LocaleProperty, it1)
            }
        }

        // Acknowledgement runs after either branch, with false as its third argument.
        acknowledgePurchaseUseCase(
            AcknowledgePurchaseUseCase.Params(
                parameters.productId, parameters.chargeType, false
            )
        )
    }
    
    class Params(
        val productId: String,
        val chargeType: Product.ChargeType
    )
}
