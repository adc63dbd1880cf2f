/*
 * Pairs a billing result with the consumed purchase token, which may be null.
 */
package app.billing

data class ConsumeResult(
    val billingResult: com.android.billingclient.api.BillingResult,
    val purchaseToken: String?,
)
