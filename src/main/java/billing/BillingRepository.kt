package billing

import android.app.Activity
import app.billing.model.Product
import app.billing2.OwnedPurchase

/**
 * Most results are typed Any?, so callers must know the concrete shape each implementation
 * returns.
 */
interface BillingRepository {

    suspend fun connectBillingClient(): Any?

    suspend fun restorePurchases(): Any?

    suspend fun getPurchases(): Any?

    suspend fun savePurchase(
        productId: String,
        purchaseToken: String,
        orderId: String,
        modules: List<Product.ProductModule>
    ): Any?

    suspend fun updatePurchase(purchase: OwnedPurchase.Details): Any?

    suspend fun queryProductDetails(productIds: List<String>): Result<Any?>

    /**
     * The subscription flag lets implementations pick between acknowledging a subscription and a
     * one-time product.
     */
    suspend fun acknowledgePurchase(purchaseToken: String, isSubscription: Boolean): Any?

    suspend fun getPurchaseToken(productId: String): Any?

    suspend fun launchBillingFlow(
        activity: Activity,
        productId: String,
        chargeType: Product.ChargeType,
        offerToken: String?,
        purchaseId: String
    ): Any?

    suspend fun getProductDetails(productIds: List<String>): Result<Any?>

    /**
     * Unlike most members, history and product lookups wrap their outcome in Result.
     */
    suspend fun getPurchaseHistory(): Result<Any?>
}
