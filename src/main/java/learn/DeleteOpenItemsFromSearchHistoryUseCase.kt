/*
 * Hands the given item ids to the user data source's deleteItems in a single call and returns
 * Unit, while the base UseCase receives dispatcherProvider.weightProvider.
 */
package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import usecase.UseCase

class DeleteOpenItemsFromSearchHistoryUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource,
) : UseCase<Unit, DeleteOpenItemsFromSearchHistoryUseCase.Params>(
    dispatcherProvider.weightProvider
) {

    override suspend fun execute(params: Params) {
        learnRepository.deleteItems(params.itemIds)
    }

    class Params(val itemIds: List<String>)
}
