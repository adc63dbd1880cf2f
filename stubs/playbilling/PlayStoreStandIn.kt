// Stand-in: the Play Store's side of billing (no Play Store runs here). It answers as a store where nothing is paid:
// no purchases, no products, and a purchase flow that ends with BILLING_UNAVAILABLE. Only a test's own calls
// (addProduct, approveNextPurchase) add products or let one purchase through.
package playbilling

import android.app.Activity
import app.billing.model.Product
import app.billing.model.PurchasedProduct
import app.billing2.PurchaseError
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.json.JSONArray
import org.json.JSONObject
import products.PricingPhase
import products.ProductDetailsItem
import research.dialog.gateway.ResearchDialogGateway
import java.util.UUID

class PlayStoreStandIn : ResearchDialogGateway {

    private class StoreProduct(val id: String, val isSubscription: Boolean, val priceMicros: Long, val currencyCode: String, val freeTrialPeriod: String?)

    private val products = LinkedHashMap<String, StoreProduct>()
    private val purchases = ArrayList<Purchase>()
    private var approvedPurchases = 0

    init {
        installed = this
    }

    /** Test call: puts a product in the store's catalog. */
    @Synchronized
    fun addProduct(id: String, isSubscription: Boolean, priceMicros: Long, currencyCode: String, freeTrialPeriod: String? = null) {
        products[id] = StoreProduct(id, isSubscription, priceMicros, currencyCode, freeTrialPeriod)
    }

    /** Test call: lets the next purchase flow end with a purchase, as if the user paid. */
    @Synchronized
    fun approveNextPurchase() {
        approvedPurchases++
    }

    override suspend fun connect() = Unit

    override suspend fun loadDialogState(purchaseToken: String) = synchronized(this) {
        val index = purchases.indexOfFirst { it.purchaseToken == purchaseToken }
        if (index >= 0) purchases[index] = purchases[index].copy(acknowledged = true)
    }

    override suspend fun getDialogState(purchaseToken: String) = synchronized(this) {
        purchases.removeAll { it.purchaseToken == purchaseToken }
        Unit
    }

    override suspend fun showDialog(
        activity: Activity,
        leaderCode: String,
        paymentKind: Product.ChargeType,
        offerToken: String?,
        analyticsId: String
    ): PurchaseError = synchronized(this) {
        if (approvedPurchases == 0 || leaderCode !in products) {
            return@synchronized PurchaseError.BillingError(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE)
        }
        if (purchases.any { leaderCode in it.products }) return@synchronized PurchaseError.ProductAlreadyPurchased()
        approvedPurchases--
        val json = JSONObject()
            .put("orderId", "GPA.${UUID.randomUUID()}")
            .put("productIds", JSONArray().put(leaderCode))
            .put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 0)
            .put("purchaseToken", UUID.randomUUID().toString())
            .put("obfuscatedAccountId", analyticsId)
            .put("acknowledged", false)
        val purchase = Purchase(json.toString(), "")
        purchases += purchase
        PurchaseError.PurchaseSuccess(purchase.purchaseToken, PurchasedProduct(leaderCode, paymentKind, offerToken))
    }

    override suspend fun saveEvents(leaderCodes: List<String>): List<ProductDetailsItem> = synchronized(this) { details(leaderCodes, subscriptions = true) }

    override suspend fun getEvents(): List<Purchase> = synchronized(this) { purchases.toList() }

    override suspend fun uploadEvents(productIds: List<String>): List<ProductDetailsItem> = synchronized(this) { details(productIds, subscriptions = false) }

    override suspend fun fetchDialogData(): String = ""

    private fun details(ids: List<String>, subscriptions: Boolean): List<ProductDetailsItem> =
        ids.mapNotNull { products[it] }.filter { it.isSubscription == subscriptions }.map { product ->
            val offerToken = if (product.isSubscription) "offer-${product.id}" else null
            ProductDetailsItem(product.id, listOf(PricingPhase(null, offerToken, product.currencyCode, product.freeTrialPeriod, product.priceMicros)))
        }

    private fun Purchase.copy(acknowledged: Boolean): Purchase =
        Purchase(JSONObject(originalJson).put("acknowledged", acknowledged).toString(), signature)

    companion object {
        /** The store of this process (as a device has one Play Store), which the object graph made; a test's way to it. */
        @Volatile
        var installed: PlayStoreStandIn? = null
            private set
    }
}
