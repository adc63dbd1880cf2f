/*
 * Holds a day's id together with its date, kept as a string.
 */
package app.ingredients.model

class DayEntity(
    val id: String,
    val date: String
)
