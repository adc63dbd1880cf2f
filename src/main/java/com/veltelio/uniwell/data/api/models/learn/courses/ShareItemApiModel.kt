/*
 * Holds a share link and a string media map; two nullable properties copy fixed keys from that map
 * once, at construction, and are null when a key is absent.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ShareItemApiModel(
    @Json(name = "media")
    val media: Map<String, String>,
    @Json(name = "shareLink")
    val shareLink: String,
) {

    // Derived from well-known keys of the media map
    val shareImage: String? = media["shareImage"]
    val completionBadge: String? = media["completionBadge"]
}
