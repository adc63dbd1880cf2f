/*
 * Gives every product an id and a price; a subscription takes both its price and its offerToken
 * from the first offer whose offerId is null.
 */
package app.billing.model

sealed class ProductDetails(
    open val id: String,
    open val priceDetails: PriceDetails,
) {

    /**
     * Construction throws NoSuchElementException if no offer has a null offerId.
     */
    data class SubscriptionProductDetails(
        override val id: String,
        val offers: ArrayList<Offer>,
    ) : ProductDetails(
        id,
        offers
            .first { it.offerId == null }
            .priceDetails,
    ) {
        val offerToken =
            offers
                .first { it.offerId == null }
                .offerToken
    }

    data class OneTimeProductDetails(
        override val id: String,
        override val priceDetails: PriceDetails,
    ) : ProductDetails(id, priceDetails)
}
