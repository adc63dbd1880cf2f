/*
 * Pairs a Float price with the code of its currency.
 */
package app.billing.model

data class PriceDetails(
    val price: Float,
    val currencyCode: String,
)
