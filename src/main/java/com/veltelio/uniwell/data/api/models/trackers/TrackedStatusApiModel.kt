/*
 * Maps the required boolean JSON key "track" onto the tracked property.
 */
package com.veltelio.uniwell.data.api.models.trackers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrackedStatusApiModel(
    @Json(name = "track") val tracked: Boolean
)
