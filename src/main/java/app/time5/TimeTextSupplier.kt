/*
 * Formats the target's time of day as a one-element list for use as string-resource arguments.
 * 24-hour mode gives HH:mm, otherwise hh:mm with a locale-dependent AM/PM marker.
 */
package app.time5

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class TimeTextSupplier(
    val use24Hour: Boolean,
    val target: LocalDateTime
) : () -> List<String> {

    override fun invoke(): List<String> {

        val pattern = if (use24Hour) {
            "HH:mm"
        } else {
            "hh:mm a"
        }

        val localeString = target.format(
            DateTimeFormatter.ofPattern(
                pattern, Locale.getDefault()
            )
        )

        return listOf(localeString)
    }
}
