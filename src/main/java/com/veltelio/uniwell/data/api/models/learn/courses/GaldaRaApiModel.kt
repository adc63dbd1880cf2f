/*
 * Holds a media map plus a list of audio timing ranges, each tied to a slideId. audio and cover
 * are looked up in media once, at construction, and are null when their key is absent.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GaldaRaApiModel(
    @Json(name = "media")
    val media: Map<String, String>,
    @Json(name = "timings")
    val timings: List<AudioTimingsApiModel>
) {

    val audio = media["audio"]
    val cover = media["cover"]

    @JsonClass(generateAdapter = true)
    class AudioTimingsApiModel(
        @Json(name = "from")
        val fromInSeconds: Long,
        @Json(name = "to")
        val toInSeconds: Long,
        @Json(name = "slideId")
        val slideId: String
    )
}
