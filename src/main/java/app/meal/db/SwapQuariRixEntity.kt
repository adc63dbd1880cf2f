/*
 * Carries one SwapQuariRix record's identifier, name, optional image URL, favorite flag and
 * cooking time.
 */
package app.meal.db

data class SwapQuariRixEntity(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val isFavorite: Boolean,
    val cookingTime: Int
)
