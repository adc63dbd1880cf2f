package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Remote-config look of the paywall: its image and background (each a URL and the kind of media
 * behind it), whether the setting is on, and an optional string resource name for the title.
 */
@JsonClass(generateAdapter = true)
data class PaywallSettingsJsonModel(
    @Json(name = "url") val imageUrl: String,
    @Json(name = "type") val imageType: ImageType,
    @Json(name = "background_url") val backgroundUrl: String,
    @Json(name = "background_type") val backgroundType: BackgroundType,
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "title_string_res_name") val titleStringResName: String?,
) {
    enum class ImageType {
        @Json(name = "image") Image,
        @Json(name = "lottie") Lottie
    }

    enum class BackgroundType {
        @Json(name = "image") Image,
        @Json(name = "video") Video
    }
}
