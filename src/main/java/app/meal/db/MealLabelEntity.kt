/*
 * Pairs a meal label's string identifier with its title; equality compares both fields.
 */
package app.meal.db

data class MealLabelEntity(
    val id: String,
    val title: String
)
