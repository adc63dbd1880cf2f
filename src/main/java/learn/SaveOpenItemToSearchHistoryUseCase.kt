package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import usecase.UseCase

/**
 * The input carries no fields, and the existing comment in execute notes that every call ends in
 * an exception instead of a result.
 */
internal class SaveOpenItemToSearchHistoryUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource
) : UseCase<Unit, SaveOpenItemToSearchHistoryUseCase.SaveOpenItemInput>(dispatcherProvider.weightProvider) {

    override suspend fun execute(param: SaveOpenItemInput) {
        // No save operation is available, so every call fails.
        throw NullPointerException()
    }

    class SaveOpenItemInput
}
