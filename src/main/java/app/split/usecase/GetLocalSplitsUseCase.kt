/*
 * Returns the stored split parameters for one SplitType from the RemoteSource as a
 * string-to-string map. It is built with the weightProvider from Providers.
 */
package app.split.usecase

import app.model5.SplitType
import app.provider3.Providers
import app.remote.RemoteSource
import usecase.UseCase

class GetLocalSplitsUseCase(
    private val splitsRepository: RemoteSource,
    dispatcherProvider: Providers,
) : UseCase<Map<String, String>, GetLocalSplitsUseCase.Params>(dispatcherProvider.weightProvider) {

    override suspend fun execute(parameters: Params): Map<String, String> {
        return splitsRepository.getParams(parameters.splitType)
    }

    class Params(
        val splitType: SplitType,
    )
}
