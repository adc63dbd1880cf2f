/*
 * Describes an asset's id, size, hash, URL and media type as parsed from JSON, and maps that media
 * type onto the assets.AssetFile.Type enum.
 */
package com.veltelio.uniwell.data.api.models.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AssetApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "size") val size: Int,
    @Json(name = "hash") val hash: String,
    @Json(name = "url") val url: String,
    @Json(name = "type") val type: AssetType
) {
    enum class AssetType(val apiValue: String) {
        Unknown(""),
        Image("image"),
        Video("video"),
        Audio("audio");

        companion object

        // Maps the API asset type to the domain asset type.
        fun toAssetType(): assets.AssetFile.Type = when (this) {
            // The when is exhaustive over AssetType, so adding a constant fails to compile until
            // it gets a branch here.
            Unknown -> assets.AssetFile.Type.Unknown
            Image -> assets.AssetFile.Type.Image
            Video -> assets.AssetFile.Type.Video
            Audio -> assets.AssetFile.Type.Audio
        }
    }
}
