package app.mapper3

import app.meal.SwapSearchItem
import com.veltelio.uniwell.data.api.models.swap.SwapCourseApiModel

/**
 * mapper from a page of [SwapCourseApiModel] items to [SwapSearchItem]
 * @param swapSearchItemMapper [SwapSearchCourseMapper]
 *
 * @return list of SwapSearchItem created by enumerating source's each item to [swapSearchItemMapper]
 */
class SwapSearchListMapper(private val swapSearchItemMapper: SwapSearchCourseMapper) : PagedResponseMapper<SwapCourseApiModel, SwapSearchItem>() {
    /**
     * Only the page items are mapped here. Paging fields are left to PagedResponseMapper.
     */
    override fun mapItems(source: List<SwapCourseApiModel>): List<SwapSearchItem> {
        return source.map(swapSearchItemMapper::mapSearchCourse)
    }
}
