package explore

import data.api.services.WorkoutApi
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import app.model3.Page
import app.provider3.Providers
import usecase.UseCase

/**
 * Use case responsible for loading explore workout pages.
 *
 * This class:
 * - Fetches paginated workout data
 * - Tracks pagination state
 * - Prevents duplicate loading
 */
class FetchExploreWorkoutsUseCase constructor(
    dispatcherProvider: Providers,
    private val workoutRepository: WorkoutApi,
) : UseCase<Unit, FetchExploreWorkoutsUseCase.Params>(dispatcherProvider.weightProvider) {

    companion object {
        /**
         * Number of items per page
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * Stores last loaded page
     */
    private var lastResult: Page<String>? = null

    /**
     * Indicates if more pages exist
     */
    private val _hasMore = AtomicBoolean(true)
    val hasMore: AtomicBoolean get() = _hasMore

    /**
     * Prevents duplicate requests
     */
    private val isLoading = AtomicBoolean(false)

    /**
     * Advanced on every refresh; a load only applies its result if no refresh started since
     */
    private val generation = AtomicInteger(0)

    /**
     * Loads the next page of workouts.
     *
     * @param params pagination configuration
     */
    override suspend fun execute(params: Params) {
        var token = -1
        try {
            // A refresh clears the page cursor and the loading flag first, so it always proceeds
            // even while another load is in flight.
            if (params.isRefresh) {
                lastResult = null
                _hasMore.set(true)
                generation.incrementAndGet()
                isLoading.set(false)
            }
            // Sets the flag and reads its old value in one step; a second caller arriving mid-load
            // returns without fetching the same page.
            if (isLoading.getAndSet(true)) return
            token = generation.get()
            // Pages are 1-based: with no page loaded this asks for page 1, after page 3 it asks
            // for page 4.
            val nextPage = (lastResult?.currentPage ?: 0) + 1
            val result = workoutRepository.fetchActivityPage(
                nextPage,
                PAGE_SIZE,
                params.isRefresh,
            )
            // A refresh started during this fetch owns the cursor now.
            if (token != generation.get()) return
            // Once the last page arrives, no more pages are reported, e.g. page 5 of 5.
            if (result.currentPage >= result.totalPages) {
                _hasMore.set(false)
            }
            lastResult = result
        } finally {
            // Runs on every exit, including a thrown fetch error, so a failed load never blocks
            // later calls; a caller that never took the flag, or was superseded, leaves it.
            if (token != -1 && token == generation.get()) isLoading.set(false)
        }
    }

    /**
     * Parameters for loading pages
     */
    class Params(val isRefresh: Boolean)
}
