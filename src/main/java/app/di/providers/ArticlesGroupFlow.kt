/*
 * Turns each upstream list of compound learn entities into a list of LearnItem values. Collecting
 * this flow starts collecting the upstream, wrapped in a collector that maps every list through
 * the repository's entity mapper.
 */
package app.di.providers

import app.learn.LearnCompoundEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.learn.LearnItem

class ArticlesGroupFlow(
    private val upstream: Flow<List<LearnCompoundEntity>>,
    private val repository: LearnRepositoryImpl,
) : Flow<List<LearnItem>> {
    class ArticlesGroupCollector<in T>(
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
        upstream.collect(ArticlesGroupCollector(collector, repository))
    }
}
