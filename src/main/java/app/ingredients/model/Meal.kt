package app.ingredients.model

/**
 * A row of the `meals` table; trackerType is stored as its name text.
 */
data class Meal(
    val id: String,
    val position: Int?,
    val name: String,
    val trackerType: MealType
) {
    enum class MealType { Unknown, Breakfast, Snack, Lunch, Dinner }
}
