/*
 * Maps each upstream list of compound entities to LearnItem lists for the categorized discover
 * group. Collection runs by handing the upstream a wrapper collector that converts each list with
 * the repository mapper before forwarding it.
 */
package app.di.providers

import app.learn.LearnCompoundEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.learn.LearnItem

class CategorizedDiscoverGroupFlow(
    private val upstream: Flow<List<LearnCompoundEntity>>,
    private val repository: LearnRepositoryImpl,
) : Flow<List<LearnItem>> {
    class CategorizedDiscoverGroupCollector<in T>(
        private val collector: FlowCollector<List<LearnItem>>,
        private val repository: LearnRepositoryImpl,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            collector.emit(
                (value as List<LearnCompoundEntity>)
                    .mapNotNull { entity -> repository.learnItemEntityMapper.map(entity) }
            )
        }
    }

    override suspend fun collect(collector: FlowCollector<List<LearnItem>>) {
        upstream.collect(CategorizedDiscoverGroupCollector(collector, repository))
    }
}
