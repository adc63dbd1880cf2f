/*
 * Passes a remote and a local split map to RemoteSource.sendRequest and returns the map it gives
 * back. How the two maps are combined is decided by sendRequest.
 */
package app.split.usecase

import app.provider3.Providers
import app.remote.RemoteSource
import usecase.UseCase

class GetSplitsUseCase(
    private val splitsRepository: RemoteSource,
    dispatcherProvider: Providers,
) : UseCase<Map<String, String>, GetSplitsUseCase.Params>(dispatcherProvider.weightProvider) {

    override suspend fun execute(parameters: Params) : Map<String, String> {
        return splitsRepository.sendRequest(parameters.remoteSplits, parameters.localSplits)
    }

    /**
     * Remote comes before local, which matters for positional calls such as the one in
     * GetSplitGroupUseCase.
     */
    class Params(
        val remoteSplits: Map<String, String>,
        val localSplits: Map<String, String>,
    )
}
