package app.billing

import com.android.billingclient.api.Purchase

/**
 * Pairs the billing result with the purchases it reported.
 */
data class PurchasesResult(
    val billingResult: com.android.billingclient.api.a_2,
    val purchasesList: List<Purchase>,
)
