/*
 * Holds one story's status: its id, a date string, a view count and an optional completion flag.
 */
package com.veltelio.uniwell.data.api.models.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedStoryStatusApiModel(
    @Json(name = "storyId") val storyId: String,
    @Json(name = "date") val date: String,
    @Json(name = "viewCount") val viewCount: Int,
    @Json(name = "isCompleted") val isCompleted: Boolean?
)
