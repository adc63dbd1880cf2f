package learn

import app.data.source.UserDataSource
import app.model3.Page
import app.provider3.Providers
import usecase.UseCase
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class FetchLearnArticlesUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource,
) : UseCase<Unit, FetchLearnArticlesUseCase.Params>(
    dispatcherProvider.weightProvider
) {

    /**
     * Holds the last page fetched; null means the next request is page 1.
     */
    private var lastPage: Page<*>? = null
    val hasMorePages = AtomicBoolean(true)
    val isLoading = AtomicBoolean(false)
    // Advanced on every refresh; a load applies its page only if no refresh started since.
    private val generation = AtomicInteger(0)

    override suspend fun execute(params: Params) {
        // A refresh clears the paging state and the loading flag, so it starts at page 1 even
        // while a fetch is running.
        if (params.refresh) {
            lastPage = null
            hasMorePages.set(true)
            generation.incrementAndGet()
            isLoading.set(false)
        }
        if (!hasMorePages.get()) return
        // Skip when a page request is already running
        if (isLoading.getAndSet(true)) return
        val token = generation.get()
        try {
            // Example: after page 3 has loaded, this requests page 4.
            val nextPage = (lastPage?.currentPage ?: 0) + 1
            val page = learnRepository.fetchEntries(nextPage, params.refresh, null)
            // A refresh started during this fetch owns the paging state now.
            if (token != generation.get()) return
            // Once the current page reaches the total, no more pages are reported.
            if (page.currentPage >= page.totalPages) hasMorePages.set(false)
            lastPage = page
        } finally {
            if (token == generation.get()) isLoading.set(false)
        }
    }

    class Params(val refresh: Boolean)
}
