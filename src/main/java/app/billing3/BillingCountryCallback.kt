/*
 * Turns the billing library's asynchronous config response into a BillingState by resuming the
 * coroutine that waits on the request.
 */
package app.billing3

import app.billing.model.BillingState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The caller that suspended owns the continuation, and resuming it a second time would throw, so
 * each listener instance serves one request.
 */
internal class BillingCountryCallback(
    private val continuation: Continuation<BillingState>,
) : BillingConfigResponseListener {
    override fun onBillingConfigResponse(
        billingResult: BillingResult,
        billingConfig: BillingConfig?
    ) {
        // Only Ukraine is told apart; any other country or a failed request gives Unknown.
        continuation.resume(
            value = when {
                // The response code is checked first, so a config that arrives with a failed
                // result is ignored.
                billingResult.responseCode != BillingClient.BillingResponseCode.OK -> BillingState.Unknown
                // For example, OK with countryCode "UA" gives Ukraine and OK with "PL" gives
                // Unknown; OK with a null config falls to the final else.
                billingConfig != null -> when (billingConfig.countryCode) {
                    "UA" -> BillingState.Ukraine
                    else -> BillingState.Unknown
                }

                else -> BillingState.Unknown
            }
        )
    }
}
