package app.di.providers

import app.learn.TrendingItemCompoundEntity
import app.model.entity.LearnGroupEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.learn.LearnItem

/**
 * Maps each trending list from upstream into learn items, emitting one list per upstream list; an
 * empty upstream list emits an empty list, and nothing is buffered.
 */
class LearnTrendingContentFlow(
    val upstream: Flow<List<TrendingItemCompoundEntity>>,
    val repository: LearnRepositoryImpl
) : Flow<List<LearnItem>> {

    override suspend fun collect(collector: FlowCollector<List<LearnItem>>) {
        upstream.collect { list ->
            // Items without the entity their group type needs are skipped.
            collector.emit(list.mapNotNull { entity ->
                when (entity.learnGroupEntity.kind) {
                    // Challenges and courses both map the course entity the same way.
                    LearnGroupEntity.Kind.Challenge, LearnGroupEntity.Kind.Course ->
                        entity.courseEntity?.let(repository.learnCourseMapper::map)
                    LearnGroupEntity.Kind.Article ->
                        entity.articleEntity?.let(repository.articlesMapper::map)
                }
            })
        }
    }
}
