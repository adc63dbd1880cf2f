/*
 * Pairs a meal label's identifier with its title, compared by value.
 */
package app.model2

data class MealLabel(
    val id: String,
    val title: String
)
