/*
 * Pages through swap-search results for one query at a time and keeps every loaded item. Each
 * execute call fetches the next page from MealPlanRepository and returns all items so far together
 * with the total count. A new query first resets that state, and an AtomicBoolean lets only one
 * fetch run at once.
 */
package app.mealplan.usecase

import app.meal.SwapSearchItem
import app.model3.Page
import app.provider3.Providers
import app.usecases.base.UseCase
import app.domain.repository.MealPlanRepository
import java.util.concurrent.atomic.AtomicBoolean

class SwapSearchUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository,
) : UseCase<Pair<List<SwapSearchItem>, Int>, SwapSearchUseCase.SwapSearchParams>(dispatcherProvider) {

    class SwapSearchParams(
        val courseCalculationId: String,
        val query: String,
    );

    /**
     * Last page fetched for the current query; null means no page has been fetched yet.
     */
    private var currentPage: Page<SwapSearchItem>? = null
    private var query: String = ""

    private val loadedMeals = mutableListOf<SwapSearchItem>()
    private val isLoading = AtomicBoolean(false)
    private val hasMore = AtomicBoolean(true)

    override suspend fun execute(params: SwapSearchParams): Pair<List<SwapSearchItem>, Int> {
        if (query != params.query) {
            currentPage = null
            loadedMeals.clear()
            hasMore.set(true)
            isLoading.set(false)
        }
        query = params.query
        // Prevent concurrent fetches
        if (!isLoading.compareAndSet(false, true)) {
            // Another fetch already holds the flag, so this call returns the current items without
            // fetching.
            return loadedMeals.toList() to (currentPage?.totalResults ?: 0)
        }

        // Page numbers start at 1: with page 2 of 3 loaded this gives 3, and with page 3 of 3 it
        // returns without fetching.
        val nextPageNumber = currentPage?.let { page ->
            if (page.totalPages <= page.currentPage) {
                return loadedMeals.toList() to page.totalResults
            } else {
                page.currentPage + 1
            }
        } ?: 1

        // Reuses the previous page's size, so the first request asks for 10.
        val pageSize = currentPage?.pageSize ?: 10
        val data = try {
            mealPlanRepository.fetchRecipesPage(
                courseCalculationId = params.courseCalculationId,
                query = params.query,
                pageNumber = nextPageNumber,
                pageSize = pageSize
            )
        } catch (e: Throwable) {
            // Clear the flag only if the query is unchanged, because a newer query has already
            // reset it and may be fetching.
            if (query == params.query) isLoading.set(false)
            throw e
        }

        // A newer query took over while this page loaded; its results no longer apply.
        if (query != params.query) {
            return loadedMeals.toList() to (currentPage?.totalResults ?: 0)
        }

        hasMore.set(data.totalPages > data.currentPage)
        currentPage = data
        loadedMeals.addAll(data.content)
        // Reached only on success; if the fetch throws, isLoading is cleared before rethrowing
        // so a later call can retry.
        isLoading.set(false)

        // toList copies the accumulated items, so later pages do not change what callers received.
        return loadedMeals.toList() to data.totalResults
    }
}
