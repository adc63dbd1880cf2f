/*
 * Wraps a consume callback into a ConsumeResult on the sink, which must be assigned first.
 */
package app.billing

import kotlinx.coroutines.CompletableDeferred

class ConsumeRequester {
    lateinit var sink: CompletableDeferred<ConsumeResult>

    fun consumePurchase(billingResult: com.android.billingclient.api.BillingResult, purchaseToken: String?) {
        sink.complete(ConsumeResult(billingResult, purchaseToken))
    }
}
