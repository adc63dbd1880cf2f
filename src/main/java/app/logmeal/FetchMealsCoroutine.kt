/*
 * Starts the recommended-meals load and the tracked-foods load as two concurrent children of the
 * caller's scope, then suspends until both finish; their results are discarded.
 */
package app.logmeal

import com.veltelio.uniwell.core.common.domain.models.AlteTor
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Fetches recommended and tracked meals concurrently and waits for both.
 */
class FetchMealsCoroutine(
    val viewModel: LogMealViewModel,
    val alteTor: AlteTor,
    val page: Int,
    val trackedDate: LocalDate
) {
    /**
     * Both jobs belong to the passed scope, so cancelling that scope cancels both loads.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val recommendedJob = coroutineScope.async {
            FetchRecommendedCoroutine(viewModel, alteTor, page)()
        }
        val trackedJob = coroutineScope.async {
            FetchTrackedCoroutine(viewModel, alteTor, trackedDate)()
        }
        // awaitAll resumes with the first failure as soon as either load throws, without waiting
        // for the other.
        listOf(recommendedJob, trackedJob).awaitAll()
    }
}
