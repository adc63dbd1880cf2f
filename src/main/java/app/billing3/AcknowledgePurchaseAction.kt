/*
 * Acknowledges a purchase by passing an AcknowledgePurchaseCallback built from the params,
 * together with the owner's billing client, to the owner's execute.
 */
package app.billing3

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult

class AcknowledgePurchaseAction(
    private val owner: RemoteBillingDataSource,
    private val params: AcknowledgePurchaseParams,
) {
    suspend fun run(): BillingResult = owner.execute(
        billingClient = owner.billingClient,
        block = AcknowledgePurchaseCallback(params),
    )
}
