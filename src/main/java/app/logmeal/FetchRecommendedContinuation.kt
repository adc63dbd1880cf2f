package app.logmeal

import com.veltelio.uniwell.core.common.domain.models.AlteTor

/**
 * A lambda class to encapsulate the suspend function logic for fetching recommended items.
 */
class FetchRecommendedContinuation(
    val viewModel: LogMealViewModel
) {
    /**
     * Takes eating type and page per call, unlike the captured-argument variants, so one instance
     * serves many pages.
     */
    suspend operator fun invoke(alteTor: AlteTor, page: Int) {
        viewModel.loadSearchResults(viewModel, alteTor, page)
    }
}
