/*
 * Hands a string-to-string map of splits to RemoteSource.submitRequest and returns Unit. No result
 * or error is mapped here.
 */
package app.split.usecase

import app.provider3.Providers
import app.remote.RemoteSource
import usecase.UseCase

class InsertSplitsUseCase(
    private val splitsRepository: RemoteSource,
    dispatcherProvider: Providers,
) : UseCase<Unit, InsertSplitsUseCase.Params>(dispatcherProvider.weightProvider) {

    override suspend fun execute(parameters: Params) {
        splitsRepository.submitRequest(parameters.splits)
    }

    class Params(
        val splits: Map<String, String>,
    )
}
