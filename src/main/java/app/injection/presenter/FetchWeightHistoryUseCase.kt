/*
 * Loads weight history one page of 15 at a time, keeping the last page so each call asks for the
 * next number; the page itself is not returned. hasMore and isLoading are public flags; isLoading
 * drops calls made while one is in flight, and refresh restarts at page 1.
 */
package app.injection.presenter

import app.model2.WeightHistoryRecord
import app.model3.Page
import app.provider3.Providers
import usecase.UseCase
import data.api.services.AccountApi
import java.util.concurrent.atomic.AtomicBoolean

class FetchWeightHistoryUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : UseCase<Unit, FetchWeightHistoryUseCase.FetchWeightHistoryParams>(
    dispatcherProvider.weightProvider
) {
    private var lastPage: Page<WeightHistoryRecord>? = null
    val hasMore = AtomicBoolean(true)
    val isLoading = AtomicBoolean(false)

    class FetchWeightHistoryParams(
        val refresh: Boolean
    )

    override suspend fun execute(params: FetchWeightHistoryParams) {
        if(params.refresh) {
            lastPage = null
            hasMore.set(true)
            isLoading.set(false)
        }
        // getAndSet checks and claims the flag in one atomic step, so a concurrent second call
        // returns at once.
        if(isLoading.getAndSet(true))
            return
        try {
        // With no page yet this asks for 0 + 1 = 1; after page 3 it asks for 4.
        val page = userRepository.fetchWeightHistoryPage(
            (lastPage?.currentPage ?:0) + 1,
            15, // page size
            params.refresh
        )
        // Example: currentPage 4 of totalPages 4 clears hasMore; the page is still stored.
        if(page.currentPage >= page.totalPages)
            hasMore.set(false)
        lastPage = page
        } finally {
            // Runs even if the fetch throws, so later calls are not blocked.
            isLoading.set(false)
        }
    }
}
