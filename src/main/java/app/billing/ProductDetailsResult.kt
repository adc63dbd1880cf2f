/*
 * Pairs a billing result with a product details list that may be null.
 */
package app.billing


import com.android.billingclient.api.ProductDetails

data class ProductDetailsResult(
    val billingResult: com.android.billingclient.api.BillingResult,
    val productDetailsList: List<ProductDetails>?,
)
