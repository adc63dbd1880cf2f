/*
 * Derives from a product a currency formatter, the price and a scaled price. The price is spread
 * over the days of the offer duration and then multiplied by the days of the billing period. For
 * example, 60 over 3 Months (84 days) billed Weekly gives 60 / 84 × 7 = 5.0.
 */
package app.pricing

import app.billing.model.Product
import java.text.NumberFormat
import java.util.Currency

class SubscriptionPrice(product: Product) {
    val currencyFormat: NumberFormat
    val price: Float
    val pricePerUnit: Float

    init {
        // With no product details, construction fails with IllegalStateException.
        val productDetails =
            product.productDetails ?: throw IllegalStateException("Invalid product details")

        // Uses the default locale's layout with the product's currency and always two decimals; an
        // unrecognised currency code makes Currency.getInstance throw.
        currencyFormat = NumberFormat.getCurrencyInstance().apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
            currency = Currency.getInstance(productDetails.priceDetails.currencyCode)
        }

        price = productDetails.priceDetails.price
        // Price of a single day within the offer period
        val offer = product.duration
        // A null duration or period, a zero amount, or an Unknown or Lifetime period all give 0
        // instead of dividing by zero.
        val offerPrice = offer?.period?.let {
            val days = offer.amount * it.toDays()
            if (days == 0f) 0f else price / days
        } ?: 0f
        // A missing billing period, or an Unknown or Lifetime one, makes pricePerUnit 0.
        pricePerUnit = product.billingPeriod?.let {
            offerPrice * it.toDays()
        } ?: 0f
    }

    private fun Product.BillingPeriod.toDays() = when (this) {
        Product.BillingPeriod.Day -> 1f
        Product.BillingPeriod.Week -> 7f
        // A month counts as 28 days, so a 28-day offer priced 28 yields 1 per day.
        Product.BillingPeriod.Month -> 28f
        Product.BillingPeriod.Year -> 365f
        // No day count for an unknown or lifetime period.
        Product.BillingPeriod.Unknown, Product.BillingPeriod.Lifetime -> 0f
    }
}
