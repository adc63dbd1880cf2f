/*
 * Value-compared category record with id, title and an optional image URL.
 */
package app.model.entity

data class LearnCategoryEntity(
    val id: String,
    val title: String,
    val imageUrl: String?
)
