/*
 * Turns each map from an upstream flow into an array of "key|value" strings after merging in local
 * and remote splits. Work starts only when collect is called, and each upstream value is handled
 * in turn.
 */
package app.split.usecase

import logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SplitsFlow(
    private val flow: Flow<Map<String, String>>,
    private val useCase: SubscribeSplitsUseCase,
    private val params: SubscribeSplitsUseCase.Params
) : Flow<Array<String>> {

    override suspend fun collect(collector: FlowCollector<Array<String>>) {

        flow.collect(object : FlowCollector<Map<String, String>> {
            override suspend fun emit(value: Map<String, String>) {
                // fetch is called before get on each emission, so every upstream value triggers a
                // fetch.
                useCase.configProvider.fetch()

                val flags = value.toMutableMap()

                // Where a key is in both, the header value wins, because the right-hand map of +
                // overrides.
                val remoteSplits = useCase.configProvider.get()?.splits.orEmpty() + useCase.splitsRepository.getHeaders()

                val localSplits = useCase.splitsRepository.getParams(params.splitType)

                Logger.log("raw splits: $remoteSplits")

                // Non-empty remote values are applied after the local ones and override them
                val actualSplits = remoteSplits
                    .filter { remoteElement -> remoteElement.value.isNotEmpty() }

                // Later puts override earlier ones: upstream, then local, then non-empty remote.
                // For example, upstream a=1, local a=2 and remote a="" give a=2.
                flags.putAll(localSplits)
                flags.putAll(actualSplits)

                // A key keeps its first insertion position even when a later put overwrites its
                // value.
                val arr = flags.map { "${it.key}|${it.value}" }
                    .toTypedArray()

                collector.emit(arr)
            }
        })
    }
}
