/*
 * Runs the view model's food search for the given query and alteTor at once, with no delay.
 */
package app.logmeal

import com.veltelio.uniwell.core.common.domain.models.AlteTor

class MakeSearchRequestCoroutine(
    val viewModel: LogMealViewModel,
    val query: String,
    val alteTor: AlteTor
) {
    suspend operator fun invoke() {
        viewModel.searchFoods(viewModel, query, alteTor)
    }
}
