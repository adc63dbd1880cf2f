/*
 * Reruns the tracked-foods load for alteTor and trackedDate through the view model's
 * fetchTrackedFoodsFor, one suspending call.
 */
package app.logmeal

import com.veltelio.uniwell.core.common.domain.models.AlteTor
import java.time.LocalDate

class TrackedRetryCoroutine(
    val viewModel: LogMealViewModel,
    val alteTor: AlteTor,
    val trackedDate: LocalDate
) {
    suspend operator fun invoke() {
        viewModel.fetchTrackedFoodsFor(viewModel, alteTor, trackedDate)
    }
}
