package tracker.food.models

/**
 * A custom entry's nutrients as the user typed them: energy is always set, the macros are
 * nullable when unknown.
 */
class ServingSummary(
    val energy: Float,
    val carbs: Float?,
    val fats: Float?,
    val proteins: Float?,
    val name: String
)
