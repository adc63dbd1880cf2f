/*
 * Completes the sink with the posted BillingResult; the sink must be assigned first, and later
 * posts are ignored.
 */
package app.billing

import kotlinx.coroutines.CompletableDeferred

class ResultRequester {
    lateinit var sink: CompletableDeferred<com.android.billingclient.api.BillingResult>

    fun postResult(billingResult: com.android.billingclient.api.BillingResult) {
        sink.complete(billingResult)
    }
}
