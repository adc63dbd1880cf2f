/*
 * Holds a text slide's content blocks, read from the JSON "value" key into items.
 */
package com.veltelio.uniwell.data.learn.slides.text

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.learn.SlideContentBlockApiModel

@JsonClass(generateAdapter = true)
class SlideTextJsonModel(
    @Json(name = "value") val items: List<SlideContentBlockApiModel>,
)
