package app.billing

import app.async.CompletableResult

class ResultRequester {
    lateinit var sink: CompletableResult

    /**
     * sink must be assigned first; the result is passed through unchanged.
     */
    fun postResult(billingResult: com.android.billingclient.api.a_2) {
        sink.complete(billingResult)
    }
}
