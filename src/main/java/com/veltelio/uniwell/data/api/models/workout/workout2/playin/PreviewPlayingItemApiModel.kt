/*
 * Preview step of the playing sequence, typed "PREVIEW"; it adds only isDark, which is false when
 * the "dark" key is absent.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.playin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PreviewPlayingItemApiModel(
    @Json(name = "duration") durationSec: Int,
    @Json(name = "media") media: Map<String, String>?,
    @Json(name = "dark") val isDark: Boolean = false,
) : WorkoutPlayingItemApiModel(
    type = "PREVIEW",
    durationSec = durationSec,
    media = media,
)
