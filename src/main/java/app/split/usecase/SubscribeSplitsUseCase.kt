package app.split.usecase

import app.config.RemoteConfigProvider
import app.model5.SplitType
import app.provider3.Providers
import app.remote.RemoteSource
import usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Streams split assignments as "key|value" strings, re-emitting each time the repository config
 * flow emits.
 */
class SubscribeSplitsUseCase(
    val splitsRepository: RemoteSource,
    dispatcherProvider: Providers,
    val configProvider: RemoteConfigProvider
) : FlowUseCase<Array<String>, SubscribeSplitsUseCase.Params>(dispatcherProvider.weightProvider) {

    override fun execute(params: Params): Flow<Array<String>> {
        // The returned flow is cold: nothing is read until a collector subscribes.
        val flow = splitsRepository.config.distinctUntilChanged()

        return SplitsFlow(flow, this, params)
    }

    class Params(val splitType: SplitType)
}
