/*
 * Reads the current plan and compares its endDate with the system clock at call time. A plan that
 * has ended runs ClearCurrentLanneMexUseCase, which calls syncLanneMex; otherwise the repository
 * is asked to refresh.
 */
package fastingplan

import fasting4.LanneMexExpirationCheck
import app.fasting.repository.LanneMexRepository
import java.time.LocalDateTime

class FetchCurrentLanneMexIfNeededUseCase(
    private val repository: LanneMexRepository,
    private val isLanneMexExpired: LanneMexExpirationCheck,
    private val fetchCurrentLanneMex: ClearCurrentLanneMexUseCase,
) {

    suspend operator fun invoke() {
        val now = LocalDateTime.now()
        val plan = repository.getCurrentLanneMex()
        // isAfter is strict, so a now equal to endDate takes the refresh branch.
        if (now.isAfter(plan.endDate)) {
            fetchCurrentLanneMex()
        } else {
            repository.refreshCurrentLanneMex()
        }
    }
}
