/*
 * Pages through food search results twenty at a time, keeping the query, the last page and all
 * collected items in the instance between calls. A changed query or refresh=true clears that
 * state. Each call then fetches the next page, appends it and returns a copy of every item with
 * the server's total count.
 */
package app.domain.trackers

import app.model3.Page
import app.provider3.Providers
import usecase.UseCase
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import data.api.services.FoodLogApi
import java.util.concurrent.atomic.AtomicBoolean

class SearchFoodUseCase(
    dispatcherProvider: Providers,
    private val trackersRepository: FoodLogApi
) : UseCase<Pair<List<TrackerFood>, Int>, SearchFoodUseCase.SearchFoodParams>(dispatcherProvider.weightProvider) {

    class SearchFoodParams(val query: String, val refresh: Boolean)

    private var query = ""
    val hasMore = AtomicBoolean(true)
    private val loading = AtomicBoolean(false)
    private val results = mutableListOf<TrackerFood>()
    private var lastPage: Page<TrackerFood>? = null

    override suspend fun execute(params: SearchFoodParams): Pair<List<TrackerFood>, Int> {

        if (params.refresh || query != params.query) {
            lastPage = null
            results.clear()
            hasMore.set(true)
            loading.set(false)
        }

        query = params.query

        // A load is already running: return what has been collected so far
        if(loading.getAndSet(true)) {
            // This early return leaves the flag set; the running fetch clears it when it ends.
            return Pair(results.toList(), lastPage?.totalResults?:0)
        }

        try {
            // Page numbers start at 1. With no last page this asks for page 1, and after page 3 it
            // asks for page 4.
            val page = trackersRepository.fetchFoodPage(query, (lastPage?.currentPage?:0)+1, 20)

            lastPage = page

            //Paging
            if (page.currentPage >= page.totalPages) hasMore.set(false)

            return Pair(results.addAll(page.content).let { results.toList() }, page.totalResults).also { loading.set(false)  }
        }
        catch (e: Exception) {
            loading.set(false)
            throw e
        }
    }
}
