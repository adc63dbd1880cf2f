/*
 * Wraps consume params as a suspend function of a BillingClient, returning the ConsumeResult that
 * carries the billing result and the purchase token.
 */
package app.billing3

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.consumePurchase

internal class ConsumePurchaseCallback(
    private val billingEvent: ConsumeParams
) : suspend (BillingClient) -> ConsumeResult {
    override suspend fun invoke(billingClient: BillingClient): ConsumeResult =
        billingClient.consumePurchase(billingEvent)
}
