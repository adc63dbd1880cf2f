package app.logmeal

import com.veltelio.uniwell.core.common.domain.models.AlteTor
import java.time.LocalDate

/**
 * A lambda class to encapsulate the suspend function logic for fetching tracked items.
 */
class FetchTrackedContinuation(
    val viewModel: LogMealViewModel
) {
    /**
     * Arguments are given per call, so one instance can fetch tracked meals for any date.
     */
    suspend operator fun invoke(alteTor: AlteTor, trackedDate: LocalDate) {
        viewModel.fetchTrackedFoodsFor(viewModel, alteTor, trackedDate)
    }
}
