package research.dialog.gateway

import android.app.Activity
import app.billing.model.Product
import app.billing2.PurchaseError
import com.android.billingclient.api.Purchase
import products.ProductDetailsItem

interface ResearchDialogGateway {

    suspend fun connect()

    /** Acknowledges the purchase with this token. */
    suspend fun loadDialogState(purchaseToken: String)

    /** Consumes the purchase with this token. */
    suspend fun getDialogState(purchaseToken: String)

    /**
     * Launches the store's purchase flow; offerToken may be null.
     */
    suspend fun showDialog(
        activity: Activity,
        leaderCode: String,
        paymentKind: Product.ChargeType,
        offerToken: String?,
        analyticsId: String
    ): PurchaseError

    /** Subscription products. */
    suspend fun saveEvents(leaderCodes: List<String>): List<ProductDetailsItem>

    /** The store's purchases. */
    suspend fun getEvents(): List<Purchase>

    /** One-time products. */
    suspend fun uploadEvents(productIds: List<String>): List<ProductDetailsItem>

    /** The billing country code, empty when unknown. */
    suspend fun fetchDialogData(): String
}
