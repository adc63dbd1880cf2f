package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.data.api.models.base.MediaApiModel

/**
 * A favourite recipe as listed in a favourites group.
 */
@JsonClass(generateAdapter = true)
data class FavoriteQuariRixApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "media") val media: MediaApiModel?,
    @Json(name = "cookingTimeSec") val cookingTime: Int
)
