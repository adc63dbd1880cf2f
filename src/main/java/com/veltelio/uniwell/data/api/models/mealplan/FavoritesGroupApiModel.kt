/*
 * Groups favorite meals under one alteTor value, read from the JSON keys "alteTor" and "meals".
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FavoritesGroupApiModel(
    @Json(name = "alteTor") val alteTor: AlteTorApiModel,
    @Json(name = "meals") val items: List<FavoriteQuariRixApiModel>
)
