/*
 * Reads a product's free trial: none for one-time products, otherwise the trial of the first offer
 * carrying the subscription's base offerToken.
 */
package app.billing.model

import java.time.Period

fun ProductDetails.getFreeTrialPeriod(): Period =
    when (this) {
        is ProductDetails.OneTimeProductDetails -> Period.ZERO
        is ProductDetails.SubscriptionProductDetails -> {
            val offerToken = offerToken
            offers.first { it.offerToken == offerToken }.freeTrialPeriod
        }
    }
