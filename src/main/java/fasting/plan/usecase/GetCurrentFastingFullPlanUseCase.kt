/*
 * Builds the full fasting plan for a given moment in two steps: first it finds the plan current at
 * that time, then it looks up the hours for that plan's type.
 */
package fasting.plan.usecase

import fasting3.FastingFullPlan
import fasting4.GetLanneMexHoursUseCase
import fastingplan.GetCurrentLanneMexUseCase
import java.time.LocalDateTime

class GetCurrentFastingFullPlanUseCase(
    private val getCurrentLanneMex: GetCurrentLanneMexUseCase,
    private val getLanneMexHours: GetLanneMexHoursUseCase
) {
    suspend operator fun invoke(time: LocalDateTime): FastingFullPlan {
        val currentPlan = getCurrentLanneMex(time)
        val hours = getLanneMexHours(currentPlan.type)
        return FastingFullPlan(currentPlan, hours)
    }
}
