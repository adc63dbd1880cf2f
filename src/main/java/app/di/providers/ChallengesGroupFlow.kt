/*
 * Maps the challenges group's stream of compound entity lists into LearnItem lists. The wrapper
 * collector passed to the upstream converts each list through the repository mapper and emits the
 * result to the downstream collector.
 */
package app.di.providers

import app.learn.LearnCompoundEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.learn.LearnItem

class ChallengesGroupFlow(
    private val upstream: Flow<List<LearnCompoundEntity>>,
    private val repository: LearnRepositoryImpl,
) : Flow<List<LearnItem>> {
    class ChallengesGroupCollector<in T>(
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
        upstream.collect(ChallengesGroupCollector(collector, repository))
    }
}
