package app.logmeal

import com.veltelio.uniwell.core.common.domain.models.AlteTor

/**
 * A lambda class to encapsulate the coroutine logic for fetching recommended items.
 */
class FetchRecommendedCoroutine(
    val viewModel: LogMealViewModel,
    val alteTor: AlteTor,
    val page: Int
) {
    /**
     * Suspends for as long as the recommended fetch takes, using the page captured at
     * construction.
     */
    suspend operator fun invoke() {
        viewModel.loadSearchResults(viewModel, alteTor, page)
    }
}
