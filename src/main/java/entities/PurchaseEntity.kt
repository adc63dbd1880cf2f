package entities

/**
 * One row of the `purchases` table: a store purchase and the product modules it unlocks.
 */
data class PurchaseEntity(
    val id: Long = 0,
    val productId: String,
    val purchaseToken: String,
    val orderId: String,
    val module: List<ProductType>,
) {
    enum class ProductType { Unknown, Workout, MealPlan }
}
