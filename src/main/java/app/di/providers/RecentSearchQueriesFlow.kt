/*
 * Turns each upstream list of search history query entities into recent search queries built from
 * each entity's id and query text.
 */
package app.di.providers

import app.model.entity.SearchHistoryQueryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.search.RecentSearchQuery

class RecentSearchQueriesFlow(
    val upstream: Flow<List<SearchHistoryQueryEntity>>,
    val repository: LearnRepositoryImpl
) : Flow<List<RecentSearchQuery>> {
    override suspend fun collect(collector: FlowCollector<List<RecentSearchQuery>>) {
        // Each upstream list yields one emission of the same length and order, including empty
        // lists.
        upstream.collect { list ->
            collector.emit(list.map { RecentSearchQuery(it.id, it.query) })
        }
    }
}
