/*
 * Identifies a category to open by its id and display title.
 */
package learn2

data class OpenCategory(
    val categoryId: String,
    val categoryTitle: String
)
