/*
 * Collects remote splits and the local splits for one SplitType, then hands both to
 * GetSplitsUseCase and returns its map. It is built with the weightProvider from Providers.
 */
package app.split.usecase

import app.model5.SplitType
import app.provider3.Providers
import usecase.UseCase

class GetAllSplitsUseCase(
    private val getSplitsUseCase: GetSplitsUseCase,
    private val getRemoteSplitsUseCase: GetRemoteSplitsUseCase,
    private val getLocalSplitsUseCase: GetLocalSplitsUseCase,
    dispatcherProvider: Providers,
) : UseCase<Map<String, String>, GetAllSplitsUseCase.Params>(dispatcherProvider.weightProvider) {

    override suspend fun execute(parameters: Params): Map<String, String> {
        // The remote fetch completes before the local fetch starts, because both calls run one
        // after the other in this suspend function.
        val remoteSplits = getRemoteSplitsUseCase()
        val localSplits = getLocalSplitsUseCase(
            GetLocalSplitsUseCase.Params(parameters.splitType)
        )
        return getSplitsUseCase(
            GetSplitsUseCase.Params(
            remoteSplits = remoteSplits,
            localSplits = localSplits,
        ))
    }

    class Params(
        val splitType: SplitType,
    )
}
