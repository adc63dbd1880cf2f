/*
 * Turns each upstream list of TypeWithFlag into a list of ContentType of the same length and
 * order. Only each element's type is read, so the flag has no effect on the output.
 */
package app.di.providers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.explore.ContentType
import app.model.entity.LearnGroupType
import app.model.entity.TypeWithFlag

class AvailableLearnGroupsFlow(
    private val upstream: Flow<List<TypeWithFlag>>,
) : Flow<List<ContentType>> {
    class AvailableLearnGroupsCollector<in T>(
        private val collector: FlowCollector<List<ContentType>>,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            collector.emit(
                (value as List<TypeWithFlag>).map { typeWithFlag ->
                    when (typeWithFlag.type) {
                        LearnGroupType.Unknown -> ContentType.Unknown
                        LearnGroupType.Discover -> ContentType.Discover
                        LearnGroupType.Articles -> ContentType.Articles
                        LearnGroupType.Courses -> ContentType.Courses
                        LearnGroupType.Challenges -> ContentType.Challenges
                    }
                }
            )
        }
    }

    /**
     * Each call to collect wraps the given collector afresh and starts a new upstream collection;
     * no mapped list is kept between collections.
     */
    override suspend fun collect(collector: FlowCollector<List<ContentType>>) {
        upstream.collect(AvailableLearnGroupsCollector(collector))
    }
}
