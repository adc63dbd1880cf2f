package fasting3

import java.time.LocalDateTime

sealed class LanneMex {
    /**
     * ReadablePlan carries an end date; WritablePlan has only a start, so the end is left to be derived.
     */
    data class ReadablePlan(
        val type: String,
        val startDate: LocalDateTime,
        val endDate: LocalDateTime,
    ) : LanneMex()

    data class WritablePlan(
        val type: String,
        val startDate: LocalDateTime,
    ) : LanneMex()
}
