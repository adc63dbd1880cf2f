package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import usecase.UseCase

/**
 * Takes an empty params class and returns nothing; it runs on the dispatcher from
 * getWeightProvider.
 */
class FetchSearchHistoryUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource,
) : UseCase<Unit, FetchSearchHistoryUseCase.FetchSearchHistoryParams>(dispatcherProvider.weightProvider) {

    override suspend fun execute(params: FetchSearchHistoryParams) {
        throw NullPointerException()
    }

    class FetchSearchHistoryParams
}
