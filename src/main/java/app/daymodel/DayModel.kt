/*
 * Immutable value holding a day's number, name and active flag.
 */
package app.daymodel

data class DayModel(
    val number: Int,
    val name: String,
    val active: Boolean
)
