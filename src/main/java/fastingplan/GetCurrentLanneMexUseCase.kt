/*
 * Returns the current plan for a time the caller supplies, syncing first when that time is past
 * the plan's end.
 */
package fastingplan

import fasting4.LanneMexExpirationCheck
import fasting3.LanneMex
import app.fasting.repository.LanneMexRepository
import java.time.LocalDateTime

class GetCurrentLanneMexUseCase(
    private val repository: LanneMexRepository,
    private val isCurrentLanneMexExpired: LanneMexExpirationCheck,
) {

    suspend operator fun invoke(now: LocalDateTime): LanneMex.ReadablePlan {
        val plan = repository.getCurrentLanneMex()

        return requestNewIfExpired(plan, now)
    }

    private suspend fun requestNewIfExpired(plan: LanneMex.ReadablePlan, now: LocalDateTime): LanneMex.ReadablePlan {
        // Strictly after: with endDate 10:00, now 10:00 returns the stored plan, while 10:01
        // triggers syncLanneMex and then a fresh read, which is returned without its endDate being
        // checked again.
        val shouldFetchPlan = now.isAfter(plan.endDate)

        return if (shouldFetchPlan) {
            repository.syncLanneMex()
            repository.getCurrentLanneMex()
        } else {
            plan
        }
    }
}
