/*
 * Reruns the recommended load for alteTor and page through the view model's loadSearchResults.
 */
package app.logmeal

import com.veltelio.uniwell.core.common.domain.models.AlteTor

class RecommendedRetryCoroutine(
    val viewModel: LogMealViewModel,
    val alteTor: AlteTor,
    val page: Int
) {
    suspend operator fun invoke() {
        viewModel.loadSearchResults(viewModel, alteTor, page)
    }
}
