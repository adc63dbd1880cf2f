package learn

import app.data.source.UserDataSource
import app.provider.DispatcherProvider
import usecase.SuspendUseCase

/*
 * Fetches trending content.
 */
internal class FetchTrendingContentUseCase(
    dispatcherProvider: DispatcherProvider,
    private val learnRepository: UserDataSource
) : SuspendUseCase<Unit>(dispatcherProvider.weightedIO) {

    /**
     * No result is returned here; any failure from the repository call reaches the caller
     * unchanged.
     */
    override suspend fun execute() {
        learnRepository.fetchTrendingContent()
    }
}
