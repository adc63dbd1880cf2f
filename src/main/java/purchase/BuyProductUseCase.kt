/*
 * Runs a purchase in three steps: fetch a purchase id, launch the billing flow with it and the
 * caller's product details, and save the purchase with its modules only when the result is
 * PurchaseSuccess. The billing result is returned unchanged either way, so callers see the outcome
 * whether or not saving ran.
 */
package purchase

import androidx.fragment.app.FragmentActivity
import app.billing.model.Product
import app.billing2.PurchaseError
import app.provider3.Providers
import billing.usecases.PurchaseProductUseCase
import billing.usecases.SavePurchaseUseCase
import payment.registration.usecases.GetPurchaseIdUseCase
import usecase.UseCase

/**
 * Use case to purchase a product.
 * This orchestrates the launch of the billing flow.
 */
class BuyProductUseCase(
    private val launchBillingFlowUseCase: PurchaseProductUseCase,
    private val savePurchaseUseCase: SavePurchaseUseCase,
    private val getPurchaseIdUseCase: GetPurchaseIdUseCase,
    dispatcherProvider: Providers
) : UseCase<PurchaseError, BuyProductUseCase.Params>(dispatcherProvider.trackingProvider) {
    
    override suspend fun execute(parameters: Params): PurchaseError {
        // Get the purchase ID
        val purchaseId = getPurchaseIdUseCase()
        
        // Launch the billing flow
        val result = launchBillingFlowUseCase(PurchaseProductUseCase.PurchaseProductParams(
            activity = parameters.activity,
            productId = parameters.productId,
            chargeType = parameters.chargeType,
            offerToken = parameters.offerToken,
            purchaseId = purchaseId
        ))
        
        // If purchase was successful, save it
        if (result is PurchaseError.PurchaseSuccess) {
            // The modules go only to the save step; the billing flow never receives them.
            savePurchaseUseCase(SavePurchaseUseCase.Params(parameters.productId, parameters.modules))
        }
        
        return result
    }
    
    /**
     * offerToken defaults to null and is handed to the billing flow as is.
     */
    data class Params(
        val activity: FragmentActivity,
        val productId: String,
        val chargeType: Product.ChargeType,
        val modules: List<Product.ProductModule>,
        val offerToken: String? = null
    )
}
