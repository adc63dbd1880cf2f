/*
 * Models one report decoded from JSON: an id, a list of slides, and a view count that defaults to
 * 0 when absent.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserReportApiModel(
    @Json(name = "id")
    val id: String,

    @Json(name = "viewCount")
    val viewCount: Int = 0,

    @Json(name = "slides")
    val slides: List<UserReportSlideApiModel>
)
