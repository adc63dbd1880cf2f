package chat.session.usecase

import app.provider3.Providers
import app.data.sync.SyncDataSource
import usecase.UseCase

/**
 * Passes the time at which a chat session was opened to the repository.
 */
class OpenChatSessionUseCase(
    dispatcherProvider: Providers,
    private val repository: SyncDataSource,
) : UseCase<Unit, OpenChatSessionUseCase.Params>(
    dispatcherProvider.weightProvider
) {
    data class Params(
        val openedAt: Long,
    )

    /**
     * Only the opening time is passed on; nothing is returned.
     */
    override suspend fun execute(parameters: Params) {
        repository.saveEntry(parameters.openedAt)
    }
}
