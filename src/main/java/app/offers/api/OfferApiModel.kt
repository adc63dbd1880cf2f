/*
 * Value-equal data holder for one offer: nullable id, token and trial period, plus a price number
 * and a currency code.
 */
package app.offers.api

public data class OfferApiModel(
    val offerId: kotlin.String?,
    val offerToken: kotlin.String?,
    val priceMicros: kotlin.Long,
    val currencyCode: kotlin.String,
    val freeTrialPeriod: kotlin.String?,
)
