/*
 * Pairs a meal group's string identifier with its title, compared by value.
 */
package app.meal.db

data class MealGroupEntity(
    val id: String,
    val title: String
)
