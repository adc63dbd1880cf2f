/*
 * Describes one slide as read from JSON: an id, named assets, an element list that may be null,
 * and a vertical alignment.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.veltelio.uniwell.data.learn.slides.SlideItemJsonModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SlideApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "assets") val assets: Map<String, AssetApiModel>,
    @Json(name = "elements") val elements: List<SlideItemJsonModel>?,
    @Json(name = "verticalAlignment") val verticalAlignment: VerticalAlignment,
) {
    /**
     * Set once at construction from the assets map; null when no backgroundImage key exists.
     */
    val backgroundImage: AssetApiModel? = assets["backgroundImage"]

    enum class VerticalAlignment {
        @Json(name = "TOP") Top,
        @Json(name = "MIDDLE") Middle,
        @Json(name = "BOTTOM") Bottom,
    }
}
