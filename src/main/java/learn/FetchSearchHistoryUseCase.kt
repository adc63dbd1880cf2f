package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import usecase.UseCase
import app.explore.ContentType

/**
 * Fetches the search history of one content type and stores it; it runs on the dispatcher from
 * getWeightProvider.
 */
class FetchSearchHistoryUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource,
) : UseCase<Unit, FetchSearchHistoryUseCase.FetchSearchHistoryParams>(dispatcherProvider.weightProvider) {

    override suspend fun execute(params: FetchSearchHistoryParams) {
        learnRepository.storeItem(params.contentType)
    }

    class FetchSearchHistoryParams(val contentType: ContentType)
}
