/*
 * Waits delayMillis, then runs the view model's food search for the query and alteTor.
 */
package app.logmeal

import com.veltelio.uniwell.core.common.domain.models.AlteTor
import kotlinx.coroutines.delay

class MakeSearchRequestWithDelayCoroutine(
    val delayMillis: Long,
    val viewModel: LogMealViewModel,
    val query: String,
    val alteTor: AlteTor
) {
    suspend operator fun invoke() {
        // delay is cancellable, so cancelling the job during the wait skips the search entirely.
        delay(delayMillis)
        viewModel.searchFoods(viewModel, query, alteTor)
    }
}
