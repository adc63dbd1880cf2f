package app.pricing

import app.billing.model.Product
import java.text.NumberFormat
import java.util.Currency

class SubscriptionPrice(product: Product) {
    val currencyFormat: NumberFormat
    val price: Float
    val pricePerUnit: Float

    init {
        val productDetails =
            product.details ?: throw IllegalStateException("Invalid product details")

        currencyFormat = NumberFormat.getCurrencyInstance().apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
            currency = Currency.getInstance(productDetails.priceDetails.currencyCode)
        }

        price = productDetails.priceDetails.amount
        // Price of a single day within the offer period
        val offer = product.offer
        // With an offer of 2 weeks priced 14.00, offerPrice is 14 / (2 * 7) = 1.00 per day.
        val offerPrice = offer?.period?.let {
            price / (offer.count * it.toDays())
        } ?: 0f
        // Scales the daily offer price to the product period; with a Month period that gives 1.00
        // * 28 = 28.00. No offer or period yields 0.
        pricePerUnit = product.period?.let {
            offerPrice * it.toDays()
        } ?: 0f
    }

    private fun Product.Period.toDays() = when (this) {
        Product.Period.Day -> 1f
        Product.Period.Week -> 7f
        // A month counts as 28 days, so monthly per-unit prices come out lower than a
        // calendar-month average.
        Product.Period.Month -> 28f
        Product.Period.Year -> 365f
    }
}
