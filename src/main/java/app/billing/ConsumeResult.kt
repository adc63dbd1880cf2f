package app.billing

/**
 * The purchase token may be null.
 */
data class ConsumeResult(
    val billingResult: com.android.billingclient.api.a_2,
    val purchaseToken: String?,
)
