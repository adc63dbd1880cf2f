package learn

import app.data.source.UserDataSource
import app.provider.DispatcherProvider
import usecase.UseCase

/**
 * The input carries no fields, and the existing comment in execute notes that every call ends in
 * an exception instead of a result.
 */
internal class SaveOpenItemToSearchHistoryUseCase(
    dispatcherProvider: DispatcherProvider,
    private val learnRepository: UserDataSource
) : UseCase<Unit, SaveOpenItemToSearchHistoryUseCase.SaveOpenItemInput>(dispatcherProvider.weightedIO) {

    override suspend fun execute(param: SaveOpenItemInput) {
        // No save operation is available, so every call fails.
        throw NullPointerException()
    }

    class SaveOpenItemInput
}
