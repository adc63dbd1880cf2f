/*
 * Pairs a product id string with its list of offer models.
 */
package app.offers.api

public class ProductDetailsItem(
    val id: kotlin.String,
    val offers: kotlin.collections.List<OfferApiModel>,
)
