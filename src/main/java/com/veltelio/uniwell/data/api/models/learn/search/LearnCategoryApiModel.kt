/*
 * Category model with a required id, title and media map, plus an imageUrl read from that map.
 */
package com.veltelio.uniwell.data.api.models.learn.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LearnCategoryApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "media") val media: Map<String, String>
) {
    /**
     * This is null when media has no image key, and it is fixed at construction.
     */
    val imageUrl = media["image"]
}
