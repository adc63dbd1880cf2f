/*
 * Joins fasting hours and eating hours into one string with the divider placed between them.
 */
package app.time4

import fasting3.LanneMexHoursModel
import kotlin.text.append

fun LanneMexHoursModel.join(divider: String): String {
    return buildString {
        append(fastingHours, divider, eatingHours)
    }
}
