/*
 * Holds one quote as it arrives in JSON: its id, author, text, liked flag, share link, and assets
 * keyed by name.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class QuoteApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "author") val author: String,
    @Json(name = "text") val text: String,
    @Json(name = "liked") val liked: Boolean,
    @Json(name = "shareLink") val shareLink:String,
    @Json(name = "assets") val assets: Map<String, AssetApiModel>
)
