package dateformat

import android.content.Context
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** A day and time as the user's locale writes them ("Dec 16, 2026, 7:10 PM"). */
fun formatDateTime(date: LocalDateTime, context: Context): String =
    date.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).withLocale(context.resources.configuration.locales[0]))
