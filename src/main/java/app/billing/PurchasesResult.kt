/*
 * Pairs a billing result with its non-null list of purchases.
 */
package app.billing

import com.android.billingclient.api.Purchase

data class PurchasesResult(
    val billingResult: com.android.billingclient.api.BillingResult,
    val purchasesList: List<Purchase>,
)
