package app.ingredients.model

/**
 * A row of the `categories` table: the shop category an ingredient belongs to.
 */
data class CategoryModel(
    val id: String,
    val name: String
)
