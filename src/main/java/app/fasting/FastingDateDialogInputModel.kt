/*
 * Carries a year, month and day as plain integers, with no range checks.
 */
package app.fasting

data class FastingDateDialogInputModel (
    val year: Int,
    val month: Int,
    val day: Int
)
