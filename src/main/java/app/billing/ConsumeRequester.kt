package app.billing

import app.async.CompletableResult

/**
 * The sink must be set before consumePurchase is called, or lateinit access throws.
 */
class ConsumeRequester {
    lateinit var sink: CompletableResult

    fun consumePurchase(billingResult: com.android.billingclient.api.a_2, purchaseToken: String?) {
        sink.complete(ConsumeResult(billingResult, purchaseToken))
    }
}
