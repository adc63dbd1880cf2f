/*
 * Wraps footnote content blocks, read from and written to the JSON key value rather than items.
 */
package com.veltelio.uniwell.data.learn.slides.footnotes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.learn.SlideContentBlockApiModel

@JsonClass(generateAdapter = true)
class SlideFootnotesJsonModel(
    @Json(name = "value") val items: List<SlideContentBlockApiModel>
)
