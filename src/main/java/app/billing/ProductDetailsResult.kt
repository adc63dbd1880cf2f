package app.billing

/**
 * The details list may be null.
 */
data class ProductDetailsResult(
    val billingResult: com.android.billingclient.api.a_2,
    val productDetailsList: List<ProductDetails>?,
)
