/*
 * Pages through recipe search results for one ingredient and query, keeping all loaded pages in
 * memory between calls. Each call loads at most one further page and returns a copy of everything
 * loaded so far. Changing the query discards the collected results and paging state.
 */
package app.usecase.mealplan

import app.meal.RecipeChangeIngredient
import app.model3.Page
import app.provider3.Providers
import app.domain.repository.MealPlanRepository
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import usecase.UseCase

class RecipeSearchIngredientUseCase @Inject constructor(
    dispatcherProvider: Providers,
    val mealPlanRepository: MealPlanRepository
) : UseCase<List<RecipeChangeIngredient>, RecipeSearchIngredientUseCase.SearchParams>(
    dispatcherProvider.weightProvider
) {

    class SearchParams(val ingredientId: String, val query: String)

    /**
     * Holds the results of every page loaded for the current query, in page order.
     */
    private val items = arrayListOf<RecipeChangeIngredient>()

    private var query: String = ""

    /**
     * Guards against concurrent loads: only the caller that flips it from false to true fetches a
     * page.
     */
    val isLoading = AtomicBoolean(false)
    private val hasMore = AtomicBoolean(true)
    private var lastPage: Page<RecipeChangeIngredient>? = null

    override suspend fun execute(parameters: SearchParams): List<RecipeChangeIngredient> {

        // A new query starts paging from scratch.
        if (query != parameters.query) {
            // Clearing lastPage makes the next request start again at page 1 with size 20.
            lastPage = null
            items.clear()

            hasMore.set(true)
            isLoading.set(false)
        }
        query = parameters.query

        // A load already in flight gets the current snapshot instead of starting a second request.
        if (!isLoading.compareAndSet(false, true)) {
            return items.toList()
        }

        // With totalPages 3 and currentPage 3 the last page is already loaded, so no request is
        // made.
        if (lastPage?.let { lastPage!!.totalPages <= it.currentPage } == true) {
            isLoading.set(false)
            return items.toList()
        }

        // After page 2 of size 20, this asks for page 3 with size 20.
        val page = lastPage?.currentPage?.plus(1) ?: 1
        val size = lastPage?.pageSize ?: 20
        val nextPage = try {
            mealPlanRepository.searchRecipes(
                ingredientId = parameters.ingredientId,
                query = parameters.query,
                page = page,
                size = size
            )
        } catch (e: Throwable) {
            // When a newer query has already reset the flag, it is left alone so that query's load
            // stays marked as running.
            if (query == parameters.query) isLoading.set(false)
            throw e
        }

        // A newer query took over while this page loaded; its results no longer apply.
        if (query != parameters.query) {
            return items.toList()
        }

        // For example, page 3 of 5 leaves hasMore true; page 5 of 5 sets it false.
        hasMore.set(nextPage.totalPages > nextPage.currentPage)
        lastPage = nextPage

        items += nextPage.content

        isLoading.set(false)
        return items.toList()
    }


}
