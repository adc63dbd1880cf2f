/*
 * Holds a list slide's required items, read from the "items" JSON key.
 */
package com.veltelio.uniwell.data.learn.slides.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SlideListJsonModel(
    @Json(name = "items") val items: List<ListItemJsonModel>
)
