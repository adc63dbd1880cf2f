package app.billing

import app.async.CompletableResult
import com.android.billingclient.api.Purchase

class PurchasesRequester {
    lateinit var sink: CompletableResult

    /**
     * Wraps both values so one completion delivers result and purchases; sink must be set
     * beforehand.
     */
    fun postPurchases(billingResult: com.android.billingclient.api.a_2, purchases: List<Purchase>) {
        sink.complete(PurchasesResult(billingResult, purchases))
    }
}
