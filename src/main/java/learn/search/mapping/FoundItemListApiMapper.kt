/*
 * Supplies the per-item step for the PagedResponseMapper base: each found item is converted with
 * FoundItemApiMapper, keeping list order and size.
 */
package learn.search.mapping

import app.mapper3.PagedResponseMapper
import app.search.SearchItem
import com.veltelio.uniwell.data.api.models.learn.search.FoundItemApiModel

class FoundItemListApiMapper constructor(
    private val foundItemApiMapper: FoundItemApiMapper,
) : PagedResponseMapper<FoundItemApiModel, SearchItem>() {

    override fun mapItems(source: List<FoundItemApiModel>): List<SearchItem> {
        return source.map(foundItemApiMapper::map)
    }
}
