/*
 * Pages through repository search results, appending each page to items and returning a copy of
 * the whole list on each call. Changing the query bumps generation and resets state, so a fetch
 * begun for an older query is discarded; the loading flag lets only one fetch run at a time.
 */
package learn

import app.data.source.UserDataSource
import app.model3.Page
import app.provider3.Providers
import app.search.SearchItem
import usecase.UseCase
import java.util.concurrent.atomic.AtomicBoolean

/*
 * Searches Learn content page by page, accumulating the results for the current query.
 */
internal class SearchLearnUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource
) : UseCase<List<SearchItem>, SearchLearnUseCase.SearchQuery>(dispatcherProvider.weightProvider) {

    private var lastPage: Page<SearchItem>? = null
    private var query: String = ""
    val hasMore = AtomicBoolean(true)
    private val loading = AtomicBoolean(false)
    private val items = mutableListOf<SearchItem>()
    private var generation = 0

    override suspend fun execute(param: SearchQuery): List<SearchItem> {
        if (query != param.query) {
            generation++
            lastPage = null
            items.clear()
            hasMore.set(true)
            loading.set(false)
        }

        query = param.query
        val gen = generation

        if (!loading.compareAndSet(false, true)) {
            return items.toList()
        }

        if (lastPage != null && lastPage!!.currentPage >= lastPage!!.totalPages) {
            return items.toList()
        }

        val page = try {
            // Requests page 1 when nothing is loaded, else the next page, 20 items each: after
            // page 2 is loaded, the next call asks for page 3.
            learnRepository.fetchPaged(query,lastPage?.let { it.currentPage + 1 } ?: 1,20)
        } catch (e: Throwable) {
            // Only the current generation may clear loading, since a query change has already
            // cleared it for the new query.
            if (gen == generation) loading.set(false)
            throw e
        }
        if (gen != generation) {
            return items.toList()
        }
        if (page.currentPage >= page.totalPages) {
            hasMore.set(false)
        }
        lastPage = page
        items.addAll(page.content)
        val ret = items.toList()
        loading.set(false)

        return ret
    }

    class SearchQuery(val query: String)
}
