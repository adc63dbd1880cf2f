/*
 * Immutable value holding a meal description with calories, proteins, carbs and fats.
 */
package meal.scan

data class ScannedMeal(
    val description: String,
    val calories: Float,
    val proteins: Float,
    val carbs: Float,
    val fats: Float
)
