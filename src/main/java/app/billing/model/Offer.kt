/*
 * Holds one purchasable offer: an optional id, a token, a price and a free-trial length.
 */
package app.billing.model

import java.time.Period

data class Offer(
    val offerId: String?,
    val offerToken: String,
    val priceDetails: PriceDetails,
    val freeTrialPeriod: Period,
)
