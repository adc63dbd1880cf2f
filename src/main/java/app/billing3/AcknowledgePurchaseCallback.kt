/*
 * Wraps acknowledgement params as a suspend function of a BillingClient, so whoever holds a client
 * can run it and get the BillingResult back.
 */
package app.billing3

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.acknowledgePurchase

internal class AcknowledgePurchaseCallback(
    private val billingEvent: AcknowledgePurchaseParams
) : suspend (BillingClient) -> BillingResult {
    /**
     * The billing library's coroutine extension suspends here until the acknowledgement completes.
     */
    override suspend fun invoke(billingClient: BillingClient): BillingResult =
        billingClient.acknowledgePurchase(billingEvent)
}
