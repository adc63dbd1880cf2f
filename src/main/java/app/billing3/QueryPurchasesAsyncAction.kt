/*
 * Wraps query params as a suspend function of a BillingClient that returns the PurchasesResult,
 * which holds the billing result and the purchases the client reports.
 */
package app.billing3

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

internal class QueryPurchasesAsyncAction(
    private val billingEvent: QueryPurchasesParams
) : suspend (BillingClient) -> PurchasesResult {
    override suspend fun invoke(billingClient: BillingClient): PurchasesResult =
        billingClient.queryPurchasesAsync(billingEvent)
}
