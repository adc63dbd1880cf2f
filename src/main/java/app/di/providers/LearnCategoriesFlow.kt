package app.di.providers

import app.model.entity.LearnCategoryEntity
import app.search.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import learn.search.mapping.ProgressApiMapper

/**
 * Flow wrapping an upstream flow with an inline map step: each emitted collection
 * is mapped to a List<Category>.
 */
public class LearnCategoriesFlow(
    private val source: Flow<List<LearnCategoryEntity>>,
    private val mapper: ProgressApiMapper,
) : Flow<List<Category>> {

    /**
     * Each collect starts a fresh collection of source, and nothing is cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<List<Category>>) {
        source.collect(MappingCollector(collector, mapper))
    }

    private class MappingCollector(
        private val collector: FlowCollector<List<Category>>,
        private val mapper: ProgressApiMapper,
    ) : FlowCollector<List<LearnCategoryEntity>> {
        /**
         * Every upstream collection, including an empty one, produces exactly one downstream
         * emission in the collector's coroutine.
         */
        override suspend fun emit(value: List<LearnCategoryEntity>) {
            collector.emit(mapper.mapAll(value))
        }
    }
}
