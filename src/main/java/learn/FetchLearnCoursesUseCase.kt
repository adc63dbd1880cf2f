package learn

import app.data.source.UserDataSource
import app.model3.Page
import app.provider3.Providers
import usecase.UseCase
import java.util.concurrent.atomic.AtomicBoolean

class FetchLearnCoursesUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource
) : UseCase<Unit, FetchLearnCoursesParams>(dispatcherProvider.weightProvider) {

    private var lastPage: Page<*>? = null
    private val hasMore: AtomicBoolean = AtomicBoolean(true)
    private val isLoading: AtomicBoolean = AtomicBoolean(false)

    override suspend fun execute(params: FetchLearnCoursesParams) {
        if(params.forceRefresh){
            lastPage = null
            hasMore.set(true)
            isLoading.set(false)
        }
        if (!hasMore.get()) return
        // Drops a call while another load is in flight; force refresh clears this flag first, so
        // it always proceeds.
        if (isLoading.getAndSet(true)) return
        // Loads page one after reset, otherwise the next page.
        val currentPage = (lastPage?.currentPage ?: 0) + 1

        try {
            val page = learnRepository.fetchFeed(currentPage, params.forceRefresh, null)
            // Stops further paging once the current page reaches the total, e.g. 5 of 5.
            if (page.currentPage >= page.totalPages) hasMore.set(false)
            lastPage = page
        } finally {
            isLoading.set(false)
        }
    }
}
