/*
 * Converts the courses group's compound entity lists into LearnItem lists. A wrapper collector
 * given to the upstream maps each emitted list with the repository's entity mapper and forwards it
 * downstream.
 */
package app.di.providers

import app.learn.LearnCompoundEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.learn.LearnItem

class CoursesGroupFlow(
    private val upstream: Flow<List<LearnCompoundEntity>>,
    private val repository: LearnRepositoryImpl,
) : Flow<List<LearnItem>> {
    class CoursesGroupCollector<in T>(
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
        upstream.collect(CoursesGroupCollector(collector, repository))
    }
}
