/*
 * Summarizes one custom recipe course by id, name and optional image.
 */
package app.meal

data class CustomRecipeQuariRix(
    val customRecipeId: String,
    val name: String,
    val image: String?
)
