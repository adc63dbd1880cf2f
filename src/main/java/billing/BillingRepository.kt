package billing

import android.app.Activity
import app.billing.model.BillingState
import app.billing.model.Product
import app.billing.model.ProductDetails
import app.billing2.OwnedPurchase
import app.billing2.PurchaseError

/**
 * Store purchases and products: the store's side through the billing client, the saved side through the local store.
 */
interface BillingRepository {

    suspend fun connect()

    suspend fun clearPurchases()

    suspend fun getSavedPurchases(): List<OwnedPurchase>

    suspend fun savePurchase(
        productId: String,
        orderId: String,
        purchaseToken: String,
        modules: List<Product.ProductModule>
    )

    suspend fun isUserPaid(productType: OwnedPurchase.ProductType): Boolean

    suspend fun purchaseProduct(
        activity: Activity,
        productId: String,
        chargeType: Product.ChargeType,
        offerToken: String?,
        purchaseId: String
    ): PurchaseError

    /**
     * The consumable flag lets implementations pick between consuming a product and acknowledging it.
     */
    suspend fun acknowledgePurchase(productId: String, isConsumable: Boolean)

    suspend fun getPurchaseById(id: String): OwnedPurchase?

    suspend fun getSubscriptionProductsDetails(productIds: List<String>): List<ProductDetails>

    suspend fun getInAppProductsDetails(productIds: List<String>): List<ProductDetails>

    suspend fun getActivePurchases(): List<OwnedPurchase>

    suspend fun getBillingCountry(): BillingState
}
