/*
 * Passes a whole writable plan to LanneMexRepository.submitLanneMex.
 */
package me

import app.fasting.repository.LanneMexRepository
import fasting3.LanneMex

class UpdateCurrentFastingWholePlanUseCase(private val repository: LanneMexRepository) {
    suspend operator fun invoke(plan: LanneMex.WritablePlan) {
        repository.submitLanneMex(plan)
    }
}
