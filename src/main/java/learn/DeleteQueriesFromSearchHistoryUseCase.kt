package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import usecase.UseCase

class DeleteQueriesFromSearchHistoryUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource,
) : UseCase<Unit, DeleteQueriesFromSearchHistoryUseCase.Params>(
    dispatcherProvider.weightProvider
) {

    override suspend fun execute(params: Params) {
        // Calls saveItems with null; the empty params mean every call sends the same request.
        learnRepository.saveItems(null)
    }

    class Params
}
