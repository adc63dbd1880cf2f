package app.billing2

/**
 * A purchase the user owns in the store, with the product modules it unlocks.
 */
data class OwnedPurchase(
    val purchaseId: String,
    val orderId: String,
    val token: String,
    val productIds: List<ProductType>,
) {
    enum class ProductType { Unknown, Workout, MealPlan }
}
