/*
 * Passes the given query ids in a single call to the user data source's saveItems and returns
 * Unit, while the base UseCase receives dispatcherProvider.weightProvider.
 */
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
        learnRepository.saveItems(params.queryIds)
    }

    class Params(val queryIds: List<String>)
}
