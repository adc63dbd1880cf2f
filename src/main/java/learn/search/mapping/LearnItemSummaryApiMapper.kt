/*
 * Copies the id and query text of a stored search-history query entity into a RecentSearchQuery
 * without changing either.
 */
package learn.search.mapping

import mapping.Mapper
import app.model.entity.SearchHistoryQueryEntity
import app.search.RecentSearchQuery

class LearnItemSummaryApiMapper : Mapper<SearchHistoryQueryEntity, RecentSearchQuery>() {

    override fun map(from: SearchHistoryQueryEntity) = with(from) {
        RecentSearchQuery(
            id = id,
            query = query
        )
    }
}
