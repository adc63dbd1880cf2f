/*
 * Turns each list of search history entities from the upstream flow into a list of recent search
 * items, mapping every entity one to one.
 */
package app.di.providers

import app.model.entity.SearchHistoryItemEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.search.RecentSearchItem

class RecentSearchItemsFlow(
    val upstream: Flow<List<SearchHistoryItemEntity>>,
    val repository: LearnRepositoryImpl
) : Flow<List<RecentSearchItem>> {
    override suspend fun collect(collector: FlowCollector<List<RecentSearchItem>>) {
        // Each upstream list yields exactly one emission, in order; an empty list emits an empty
        // list.
        upstream.collect { list ->
            collector.emit(list.map(repository.searchHistoryItemEntityMapper::map))
        }
    }
}
