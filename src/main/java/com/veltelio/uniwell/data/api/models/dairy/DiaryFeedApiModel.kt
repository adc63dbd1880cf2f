/*
 * Wraps the diary feed's required list of stories, read from "stories".
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DiaryFeedApiModel(
    @Json(name = "stories") val stories: List<DiaryFeedStoryApiModel>,
)
