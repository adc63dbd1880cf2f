/*
 * Holds one sellable product: the modules it unlocks, how it is charged (chargeType,
 * billingPeriod, duration), its display texts, and nested child products. productDetails defaults
 * to null until store details are attached. Each enum has an Unknown value.
 */
package app.billing.model

/**
 * A product the backend offers for sale; its store price comes from the billing library.
 */
data class Product(
    val id: String,
    val name: String,
    val modules: List<ProductModule>,
    val duration: Duration?,
    val billingPeriod: BillingPeriod?,
    val isPopular: Boolean,
    val productImage: String?,
    val description: String?,
    val chargeType: ChargeType,
    val children: List<Product>,
    val code: String?,
    val title: String?,
    val subtitle: String?,
    val isEnabled: Boolean,
    val productDetails: ProductDetails? = null,
) {
    enum class ProductModule { Unknown, Workout, MealPlan, UpsellPack }

    enum class ChargeType { Unknown, OneTimePayment, Subscription }

    enum class BillingPeriod { Unknown, Day, Week, Month, Year, Lifetime }

    data class Duration(val period: BillingPeriod, val amount: Float)
}
