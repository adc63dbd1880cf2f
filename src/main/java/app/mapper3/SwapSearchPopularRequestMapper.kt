/*
 * Wraps the API's recent and popular search lists into SearchSuggestions. Both lists are passed
 * through unchanged, with no filtering or sorting.
 */
package app.mapper3

import mapping.Mapper
import app.meal.SearchSuggestions
import com.veltelio.uniwell.data.api.models.swap.SwapSearchPopularRequestApiModel

/**
 * [Mapper] from [SwapSearchPopularRequestApiModel] to [SearchSuggestions]
 */
class SwapSearchPopularRequestMapper : Mapper<SwapSearchPopularRequestApiModel, SearchSuggestions>() {
    override fun map(source: SwapSearchPopularRequestApiModel): SearchSuggestions {
        return SearchSuggestions(
            recentList = source.recentSearches,
            popularList = source.popularSearches,
        )
    }
}
