/*
 * Holds one category's identifier, display title and optional image address.
 */
package app.search

data class Category(
    val id: String,
    val title: String,
    val imageUrl: String?
)
