/*
 * Holds an image slide's optional media map, read from the "media" JSON key.
 */
package com.veltelio.uniwell.data.learn.slides.image

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SlideImageJsonModel(
    @Json(name = "media") val media: Map<String, String>?
)
