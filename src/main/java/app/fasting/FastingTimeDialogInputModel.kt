/*
 * Carries an hour and a minute as plain integers, with no range checks.
 */
package app.fasting

data class FastingTimeDialogInputModel (
    val hour: Int,
    val minute: Int,
)
