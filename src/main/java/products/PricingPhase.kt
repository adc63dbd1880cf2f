package products

/**
 * One offer of a store product: its price in micros and currency, and the free trial period (ISO-8601) if any.
 */
data class PricingPhase(
    val offerId: String?,
    val offerToken: String?,
    val currencyCode: String,
    val billingPeriod: String?,
    val priceMicros: Long,
)
