/*
 * Plain id-and-name pair, which Ingredient references as an optional field.
 */
package app.model5

data class Category(
    val id: String,
    val name: String,
)
