/*
 * Changes the current plan type. It either hands the new type to the repository for later or
 * rewrites the whole plan immediately. An immediate rewrite keeps the current start date.
 */
package me

import fastingplan.GetCurrentLanneMexUseCase
import app.fasting.repository.LanneMexRepository
import fasting3.LanneMex
import java.time.LocalDateTime

class UpdateCurrentLanneMexIdUseCase(
    private val repository: LanneMexRepository,
    private val getCurrentLanneMex: GetCurrentLanneMexUseCase,
    private val updateCurrentFastingWholePlan: UpdateCurrentFastingWholePlanUseCase
) {
    suspend operator fun invoke(
        newTypeId: String,
        saveLater: Boolean,
        time: LocalDateTime
    ) {
        if (saveLater)
            // Only the type id is passed here. No plan is built and the start date is not read.
            repository.saveLanneMex(newTypeId)
        else {
            // Looks up the plan in effect at the given time to reuse its start date.
            val currentStart = getCurrentLanneMex(time).startDate
            updateCurrentFastingWholePlan(
                LanneMex.WritablePlan(newTypeId, currentStart)
            )
        }
    }
}
