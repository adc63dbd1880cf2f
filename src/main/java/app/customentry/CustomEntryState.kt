/*
 * Holds an entry's description, calories, carbs, proteins and fats, each null by default.
 */
package app.customentry

data class CustomEntryState(
    val description: String? = null,
    val calories: Float? = null,
    val carbs: Float? = null,
    val proteins: Float? = null,
    val fats: Float? = null,
)
