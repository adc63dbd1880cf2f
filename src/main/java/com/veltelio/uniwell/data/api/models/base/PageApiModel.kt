/*
 * Holds one page of results: the list under JSON "items" and its PageInfo under "pagination".
 */
package com.veltelio.uniwell.data.api.models.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PageApiModel<T>(
    @Json(name = "items")
    val content: List<T>,
    @Json(name = "pagination")
    val pagination: PageInfo,
) {
    /**
     * Page position and size are required, while "pages" and "totalResults" may be null or
     * missing.
     */
    @JsonClass(generateAdapter = true)
    class PageInfo(
        @Json(name = "currentPage")
        val currentPage: Int,
        @Json(name = "pages")
        val totalPages: Int?,
        @Json(name = "perPage")
        val pageSize: Int,
        @Json(name = "totalResults")
        val totalResultSize: Int?
    )
}
