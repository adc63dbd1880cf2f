/*
 * Gives the first letter of a weekday's short localized name, e.g. M.
 */
package app.ui2

import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

val DayOfWeek.shortName: String
    get() = getDisplayName(TextStyle.SHORT, Locale.getDefault()).first().toString()
