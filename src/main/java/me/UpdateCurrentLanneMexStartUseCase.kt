/*
 * Moves the current plan's start time and keeps its type. The type is taken from the plan in
 * effect at the given time, and the whole plan is then rewritten.
 */
package me

import fastingplan.GetCurrentLanneMexUseCase
import fasting3.LanneMex
import java.time.LocalDateTime

class UpdateCurrentLanneMexStartUseCase(
    private val getCurrentLanneMex: GetCurrentLanneMexUseCase,
    private val updateCurrentFastingWholePlan: UpdateCurrentFastingWholePlanUseCase
) {
    suspend operator fun invoke(newStartTime: LocalDateTime, time: LocalDateTime) {
        val type = getCurrentLanneMex(time).type
        updateCurrentFastingWholePlan(
            LanneMex.WritablePlan(type, newStartTime)
        )
    }
}
