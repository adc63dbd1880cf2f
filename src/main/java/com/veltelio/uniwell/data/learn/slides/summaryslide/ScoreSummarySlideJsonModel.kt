/*
 * Describes a summary slide read from JSON: a score range with integer max and min, plus a list of
 * slide items taken from the "elements" key.
 */
package com.veltelio.uniwell.data.learn.slides.summaryslide

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.learn.slides.SlideItemJsonModel

@JsonClass(generateAdapter = true)
data class ScoreSummarySlideJsonModel(
    @Json(name = "scoreRange") val scoreRange: ScoreRange,
    @Json(name = "elements") val content: List<SlideItemJsonModel>,
) {
    @JsonClass(generateAdapter = true)
    class ScoreRange(
        @Json(name = "max") val max: Int,
        @Json(name = "min") val min: Int,
    )
}
