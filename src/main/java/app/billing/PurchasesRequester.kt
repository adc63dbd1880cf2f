/*
 * Forwards purchases into a PurchasesResult on the sink, which must be assigned first; only the
 * first call completes it.
 */
package app.billing

import kotlinx.coroutines.CompletableDeferred
import com.android.billingclient.api.Purchase

class PurchasesRequester {
    lateinit var sink: CompletableDeferred<PurchasesResult>

    fun postPurchases(billingResult: com.android.billingclient.api.BillingResult, purchases: List<Purchase>) {
        sink.complete(PurchasesResult(billingResult, purchases))
    }
}
