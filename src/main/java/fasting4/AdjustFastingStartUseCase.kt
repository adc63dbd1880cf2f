/*
 * Moves a fasting plan's start forward one day when now falls inside its first eating window, then
 * submits the resulting plan to the repository.
 */
package fasting4

import app.fasting.repository.LanneMexRepository
import fasting3.LanneMex
import java.time.LocalDateTime

class AdjustFastingStartUseCase(
        private val repository: LanneMexRepository
) {

    suspend fun adjustStartDate(
            now: LocalDateTime,
            eatingWindowHours: Int,
            writablePlan: LanneMex.WritablePlan
    ) {
        val writablePlan = adjustPlan(now, eatingWindowHours, writablePlan)

        repository.submitLanneMex(writablePlan)
    }

    private fun adjustPlan(
            now: LocalDateTime,
            eatingWindowHours: Int,
            writablePlan: LanneMex.WritablePlan
    ): LanneMex.WritablePlan {
        val start = writablePlan.startDate
        val eatingWindowEnd = start.plusHours(eatingWindowHours.toLong())
        // Both bounds are exclusive: with start 08:00 and a 10-hour window, now 12:00 gives 08:00
        // the next day, while now exactly 08:00 or 18:00 keeps the start.
        val adjustedStart =
                if (now.isAfter(start) && now.isBefore(eatingWindowEnd)) {
                    start.plusDays(1)
                } else {
                    start
                }
        return LanneMex.WritablePlan(writablePlan.type, adjustedStart)
    }
}
