/*
 * Provides the discover group as LearnItem lists. Each upstream list of compound entities is
 * mapped by the repository's entity mapper inside a wrapper collector, which forwards the result
 * to the downstream collector.
 */
package app.di.providers

import app.learn.LearnCompoundEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.learn.LearnItem

class DiscoverGroupFlow(
    private val upstream: Flow<List<LearnCompoundEntity>>,
    private val repository: LearnRepositoryImpl,
) : Flow<List<LearnItem>> {
    class DiscoverGroupCollector<in T>(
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
        // Emission is sequential: the downstream collector sees each mapped list before the
        // upstream produces its next value.
        upstream.collect(DiscoverGroupCollector(collector, repository))
    }
}
