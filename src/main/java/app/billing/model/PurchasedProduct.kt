/*
 * Records a bought product's id, its charge type and, when present, its offer token.
 */
package app.billing.model

data class PurchasedProduct(
    val productId: String,
    val chargeType: Product.ChargeType,
    val offerToken: String?,
)
