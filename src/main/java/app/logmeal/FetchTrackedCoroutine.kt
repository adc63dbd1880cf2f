package app.logmeal

import com.veltelio.uniwell.core.common.domain.models.AlteTor
import java.time.LocalDate

/**
 * A lambda class to encapsulate the coroutine logic for fetching tracked items.
 */
class FetchTrackedCoroutine(
    val viewModel: LogMealViewModel,
    val alteTor: AlteTor,
    val trackedDate: LocalDate
) {
    /**
     * Suspends until the tracked fetch for the captured eating type and date completes.
     */
    suspend operator fun invoke() {
        viewModel.fetchTrackedFoodsFor(viewModel, alteTor, trackedDate)
    }
}
