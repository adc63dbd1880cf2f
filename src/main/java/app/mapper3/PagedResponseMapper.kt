/*
 * Maps a paged API response to a Page, copying the pagination fields. Each subclass supplies
 * mapItems to convert the list of items.
 */
package app.mapper3

import app.model3.Page
import com.veltelio.uniwell.data.api.models.base.PageApiModel
import mapping.Mapper

abstract class PagedResponseMapper<T, R> :
    Mapper<PageApiModel<T>, Page<R>>() {

    /**
     * Gets the whole content list at once, so a subclass can convert it in one batch.
     */
    abstract fun mapItems(items: List<T>): List<R>

    override fun map(from: PageApiModel<T>): Page<R> =
        from.toPagedResult()

    /**
     * currentPage and pageSize are copied as they are. A null totalPages or totalResultSize
     * becomes 0.
     */
    private fun PageApiModel<T>.toPagedResult(): Page<R> =
        Page(
            currentPage = pagination.currentPage,
            totalPages = pagination.totalPages ?: 0,
            pageSize = pagination.pageSize,
            totalResults = pagination.totalResultSize ?: 0,
            content = mapItems(content)
        )
}
