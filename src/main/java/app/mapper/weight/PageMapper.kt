package app.mapper.weight

import app.mapper3.PagedResponseMapper
import app.model2.WeightHistoryRecord
import mapping.Mapper

/** Maps a page of weight history items to a page of records, item by item. */
class PageMapper<T>(
    private val itemMapper: Mapper<T, WeightHistoryRecord>
) : PagedResponseMapper<T, WeightHistoryRecord>() {
    override fun mapItems(items: List<T>): List<WeightHistoryRecord> = itemMapper.mapList(items)
}
