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
        // Passes null rather than a list of items; the params carry nothing, so every call makes
        // the same request.
        learnRepository.deleteItems(null)
    }

    class Params
}
