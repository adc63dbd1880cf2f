/*
 * Consumes a purchase by passing a ConsumePurchaseCallback and the owner's billing client to the
 * owner's execute, which decides the return type.
 */
package app.billing3

import com.android.billingclient.api.ConsumeParams

internal class ConsumePurchaseAction(
    private val owner: RemoteBillingDataSource,
    private val params: ConsumeParams,
) {
    suspend fun run() = owner.execute(
        billingClient = owner.billingClient,
        block = ConsumePurchaseCallback(params),
    )
}
