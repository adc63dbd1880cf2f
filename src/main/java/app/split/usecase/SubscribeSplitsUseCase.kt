/*
 * Builds the splits stream for a split type. The repository's config flow is wrapped in
 * SplitsFlow, which reads the public splitsRepository and configProvider from this instance.
 */
package app.split.usecase

import app.core.contract.DataContract
import app.model5.SplitType
import app.provider3.Providers
import app.remote.RemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class SubscribeSplitsUseCase(
    val splitsRepository: RemoteSource,
    private val dispatcherProvider: Providers,
    val configProvider: DataContract
) {

    fun execute(params: Params): Flow<Array<String>> {
        // Consecutive equal maps are dropped, so they cause no repeat fetch or emission.
        val flow = splitsRepository.getConfig().distinctUntilChanged()

        // flowOn moves upstream collection, including each fetch and merge, onto weightProvider.
        return SplitsFlow(flow, this, params).flowOn(dispatcherProvider.weightProvider)
    }

    class Params(val splitType: SplitType)
}
