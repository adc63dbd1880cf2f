/*
 * Formats dates and exercise durations for display. Today, tomorrow and yesterday become localized
 * words. Other dates use the locale's best pattern for "MMM dd", or for "MMM dd, yyyy" when the
 * year is asked for and differs from the current one. Formatters are built once per default locale
 * and kept in FormatCache maps. An exercise duration shows either a time amount through
 * UnitFormatter or pluralized sets and reps.
 */
package app.ui2

import com.veltelio.uniwell.R

import android.content.Context
import android.text.format.DateFormat
import app.model2.Exercise
import app.model5.Amount
import app.units2.UnitSystem
import app.amounts.UnitFormatter
import app.workout.model.WorkoutItem
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.LinkedHashMap
import java.util.Locale

val FORMAT_24H: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
val FORMAT_12H: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mm a")

fun LocalDate.formatDate(
    context: Context,
    year: Boolean = false,
    formatter: DateTimeFormatter = getDefaultFormatter()
): String {
    val yearFormatter = getFormatter("MMM dd, yyyy", FormatCache.yearFormatCache)
    val now = LocalDate.now()
    // The relative words win over the year flag. With year=true, a date from last year shows its
    // year, while one from this year uses formatter.
    return when (this) {
        now -> context.getString(R.string.today)
        now.plusDays(1) -> context.getString(R.string.tomorrow)
        now.minusDays(1) -> context.getString(R.string.yesterday)
        else -> when {
            !year ||
                this.year == now.year ->
                format(formatter)

            else ->
                format(yearFormatter)
        }
    }
}

fun WorkoutItem.ExerciseSet.formatDuration(context: Context, unitFormatter: UnitFormatter): String {
    val type = exercise.type
    val duration = duration
    val sets = sets
    return if (type == Exercise.Type.Time) {
        val amount = Amount(duration.toFloat(), Amount.AmountUnit.Duration, UnitSystem.Metric)
        val durationFormatted = unitFormatter.format(amount, true).toString()

        if (sets > 1) {
            val setsFormatted = context.resources.getQuantityString(R.plurals.sets, sets, sets)
            "$setsFormatted X $durationFormatted"
        } else {
            durationFormatted
        }
    } else {
        val reps = reps
        // A non-time exercise with neither sets nor reps falls back to a message built from the
        // raw duration. With sets=3 and reps=0, only the sets plural is shown.
        if (sets == 0 && reps == 0) {
            context.getString(R.string.duration_invalid_format, duration)
        } else {
            if (reps == 0) {
                context.resources.getQuantityString(R.plurals.sets, sets, sets)
            } else {
                val setsFormatted = context.resources.getQuantityString(R.plurals.sets, sets, sets)
                val repsFormatted = context.resources.getQuantityString(R.plurals.reps, reps, reps)
                "$setsFormatted X $repsFormatted"
            }
        }
    }
}

fun getFormatter(
    formatString: String,
    map: LinkedHashMap<Locale, DateTimeFormatter>
): DateTimeFormatter {
    val locale = Locale.getDefault()
    // The key is only the default locale, so each map must serve a single pattern. A locale change
    // adds an entry and leaves the old one in place.
    return map[locale] ?: DateTimeFormatter.ofPattern(
        DateFormat.getBestDateTimePattern(
            locale,
            formatString
        )
    ).also { map[locale] = it }
}

fun getDefaultFormatter(): DateTimeFormatter {
    return getFormatter("MMM dd", FormatCache.dayFormatCache)
}
