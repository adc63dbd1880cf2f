/*
 * Holds the date and time fields that a fasting picker dialog starts from.
 */
package app.fasting

data class FastingDateAndTimeDialogState (
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int
)
