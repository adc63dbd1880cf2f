package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import usecase.UseCase
import app.search.ContentType

/**
 * Saves an opened item (its learn id and content type) to the search history.
 */
internal class SaveOpenItemToSearchHistoryUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource
) : UseCase<Unit, SaveOpenItemToSearchHistoryUseCase.SaveOpenItemInput>(dispatcherProvider.weightProvider) {

    override suspend fun execute(param: SaveOpenItemInput) {
        learnRepository.subscribe(param.learnId, param.type)
    }

    class SaveOpenItemInput(val learnId: String, val type: ContentType)
}
