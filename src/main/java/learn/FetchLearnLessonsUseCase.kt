package learn

import app.data.source.UserDataSource
import app.model3.Page
import app.provider3.Providers
import usecase.UseCase
import java.util.concurrent.atomic.AtomicBoolean

class FetchLearnLessonsUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource
) : UseCase<Unit, FetchLearnLessonsParams>(dispatcherProvider.weightProvider) {

    private var lastPage: Page<*>? = null
    val hasMore: AtomicBoolean = AtomicBoolean(true)
    private val isLoading: AtomicBoolean = AtomicBoolean(false)

    override suspend fun execute(params: FetchLearnLessonsParams) {
        if (params.forceRefresh) {
            lastPage = null
            hasMore.set(true)
            isLoading.set(false)
        }
        // Drops a call while another load is in flight; force refresh clears this flag first, so
        // it always proceeds.
        if (isLoading.getAndSet(true)) return
        try {
        // Requests the page after the last one loaded, starting at 1 when nothing is loaded yet.
        val currentPage = (lastPage?.currentPage ?: 0) + 1

        val page = learnRepository.fetchSummaries(
            currentPage,
            params.pageSize,
            params.forceRefresh,
            params.filter
        )
        // Marks the end once the current page reaches the total, e.g. page 4 of 4 with 20 per
        // page.
        if (page.currentPage >= page.totalPages) hasMore.set(false)
        lastPage = page
        } finally {
            isLoading.set(false)
        }
    }

}
