/*
 * Asks the owner's billing client for its billing config and suspends until BillingCountryCallback
 * resumes with a BillingState.
 */
package app.billing3

import app.billing.model.BillingState
import com.android.billingclient.api.GetBillingConfigParams
import kotlin.coroutines.suspendCoroutine

class GetBillingCountryAction(
    private val owner: PlayBillingClient,
) {
    /**
     * The params use the builder defaults, and only the callback resumes this coroutine.
     */
    suspend fun run(): BillingState = suspendCoroutine { continuation ->
        val params = GetBillingConfigParams.newBuilder().build()

        owner.billingClient.getBillingConfigAsync(
            params,
            BillingCountryCallback(continuation),
        )
    }
}
