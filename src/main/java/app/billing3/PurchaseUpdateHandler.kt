/*
 * Turns a purchase-update callback into one PurchaseError and resumes the waiting coroutine with
 * it. OK, USER_CANCELED and ITEM_ALREADY_OWNED each get their own outcome, and any other response
 * code is wrapped in BillingError with the raw code.
 */
package app.billing3

// Resumes the purchase continuation with the outcome of a purchase update for the requested product.
class PurchaseUpdateHandler(
    private val dataSource: PlayBillingClient,
    private val productId: String,
    private val callbacks: app.billing.model.Product.ChargeType,
    private val obfuscatedAccountId: String,
    private val continuation: kotlin.coroutines.Continuation<app.billing2.PurchaseError>
) : ((com.android.billingclient.api.BillingResult, MutableList<com.android.billingclient.api.Purchase>?) -> Unit) {
    override fun invoke(result: com.android.billingclient.api.BillingResult, purchases: MutableList<com.android.billingclient.api.Purchase>?) {
        val error = when (result.responseCode) {
            com.android.billingclient.api.BillingClient.BillingResponseCode.OK -> {
                logging.Logger.instance.log("onPurchaseUpdated BillingResponseCode.OK")
                // Only the first product id of each purchase is compared, so a purchase that lists
                // productId second does not match; a null purchases list also gives no match.
                val purchase = purchases?.find { candidate -> candidate.products.firstOrNull() == productId }
                if (purchase != null) {
                    app.billing2.PurchaseError.PurchaseSuccess(purchase.purchaseToken, app.billing.model.PurchasedProduct(productId, callbacks, obfuscatedAccountId))
                } else {
                    // Reached on OK when nothing matches, for example when purchases is null or
                    // holds only other products.
                    app.billing2.PurchaseError.UnknownError("Billing product not found")
                }
            }
            com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED -> {
                logging.Logger.instance.log("onPurchaseUpdated BillingResponseCode.USER_CANCELED")
                app.billing2.PurchaseError.UserCancelled
            }
            com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                logging.Logger.instance.log("onPurchaseUpdated BillingResponseCode.ITEM_ALREADY_OWNED")
                app.billing2.PurchaseError.ProductAlreadyPurchased()
            }
            else -> {
                logging.Logger.instance.log("onPurchaseUpdated else $result")
                app.billing2.PurchaseError.BillingError(result.responseCode)
            }
        }
        // Every outcome, errors included, is delivered as a successful Result, so the resumed
        // caller receives a value rather than an exception.
        continuation.resumeWith(kotlin.Result.success(error))
    }
}
