package chat.session.usecase

import app.provider3.Providers
import app.data.sync.SyncDataSource
import usecase.UseCase

/**
 * Passes the time at which the last chat session was closed to the repository.
 */
class CloseLastChatSessionUseCase(
    dispatcherProvider: Providers,
    private val repository: SyncDataSource,
) : UseCase<Unit, CloseLastChatSessionUseCase.Params>(
    dispatcherProvider.weightProvider
) {
    data class Params(
        val closedAt: Long,
    )

    /**
     * Only the closing time is passed on; nothing is returned.
     */
    override suspend fun execute(parameters: Params) {
        repository.saveItem(parameters.closedAt)
    }
}
