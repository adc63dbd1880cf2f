/*
 * Holds the single required entity id read from a button's metadata object.
 */
package com.veltelio.uniwell.data.learn.slides.buttons

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetadataJsonModel(
    @Json(name = "entityId") val entityId: String
)
