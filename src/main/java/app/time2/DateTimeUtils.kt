package app.time2

import java.time.LocalDateTime

/**
 * True when both fall in the same calendar minute; seconds are ignored.
 */
fun LocalDateTime.isSameMinute(other: LocalDateTime): Boolean {
    return year == other.year && dayOfYear == other.dayOfYear && hour == other.hour && minute == other.minute
}
