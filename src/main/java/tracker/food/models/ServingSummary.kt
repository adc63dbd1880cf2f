package tracker.food.models

/**
 * Nutrient values are nullable when unknown; amount is always set.
 */
class ServingSummary(
    val amount: Float,
    val calories: Float?,
    val protein: Float?,
    val carbs: Float?,
    val description: String
)
