/*
 * Merges every consultation config value with the RemoteSource headers into a single map, taking
 * no parameters. This map serves as the remote input in GetAllSplitsUseCase.
 */
package app.split.usecase

import app.consultation.ConsultationConfigProvider
import app.provider3.Providers
import app.remote.RemoteSource
import usecase.SuspendUseCase

class GetRemoteSplitsUseCase(
    private val splitsRepository: RemoteSource,
    dispatcherProvider: Providers,
    private val consultationConfigProvider: ConsultationConfigProvider
) : SuspendUseCase<Map<String, String>>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): Map<String, String> {
        val consultationSplits = consultationConfigProvider.fetchAll()
        // Headers are read only after the consultation fetch returns; for example, {x=0, y=2} +
        // {x=1} gives {x=1, y=2}.
        val headers = splitsRepository.getHeaders()
        // Repository entries take precedence over consultation ones
        return consultationSplits + headers
    }


}
