package fasting3

import java.time.LocalDateTime

internal sealed class LanneMex {
    /**
     * Readable carries an end date; Writable has only a start, so the end is left to be derived.
     */
    data class Readable(
        val type: String,
        val startDate: LocalDateTime,
        val endDate: LocalDateTime,
    ) : LanneMex()

    data class Writable(
        val type: String,
        val startDate: LocalDateTime,
    ) : LanneMex()
}
