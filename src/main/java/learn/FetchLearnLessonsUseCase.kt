package learn

import app.data.source.UserDataSource
import app.model3.Page
import app.provider3.Providers
import usecase.UseCase
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Pages through lesson summaries with fetchSummaries, passing the page number, pageSize, refresh
 * flag and filter. The shared paging state works as in the other fetch use cases: lastPage sets
 * the next number, isLoading blocks overlap, and generation discards results that finish after a
 * refresh. hasMore is public, so callers can read it before calling.
 */
class FetchLearnLessonsUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource
) : UseCase<Unit, FetchLearnLessonsParams>(dispatcherProvider.weightProvider) {

    private var lastPage: Page<*>? = null
    /**
     * Becomes false once a page reports currentPage >= totalPages; only forceRefresh sets it back.
     */
    val hasMore: AtomicBoolean = AtomicBoolean(true)
    private val isLoading: AtomicBoolean = AtomicBoolean(false)
    // Advanced on every refresh; a load applies its page only if no refresh started since.
    private val generation = AtomicInteger(0)

    override suspend fun execute(params: FetchLearnLessonsParams) {
        if (params.forceRefresh) {
            lastPage = null
            hasMore.set(true)
            generation.incrementAndGet()
            isLoading.set(false)
        }
        // Without a refresh, calls after the last page do nothing.
        if (!hasMore.get()) return
        if (isLoading.getAndSet(true)) return
        val token = generation.get()
        try {
        val currentPage = (lastPage?.currentPage ?: 0) + 1

        val page = learnRepository.fetchSummaries(
            currentPage,
            params.pageSize,
            params.forceRefresh,
            params.filter
        )
        // A refresh started during this fetch owns the paging state now.
        if (token != generation.get()) return
        // Example: page 5 of 5 ends paging, and a later refresh restarts at page 1.
        if (page.currentPage >= page.totalPages) hasMore.set(false)
        lastPage = page
        } finally {
            if (token == generation.get()) isLoading.set(false)
        }
    }

}
