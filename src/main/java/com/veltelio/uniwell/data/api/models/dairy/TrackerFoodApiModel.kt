/*
 * Describes one food item inside a tracked record. id, name, source and type are required. brand,
 * serving, selectedServing, servings, tags and media may be null, and media is typed Any, so its
 * JSON shape is left open.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import meal.api.DataSource
import meal.api.MealSource

@JsonClass(generateAdapter = true)
class TrackerFoodApiModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "source")
    val source: MealSource,
    @Json(name = "brand")
    val brand: String?,
    @Json(name = "type")
    val type: DataSource,
    @Json(name = "serving")
    val serving: ServingApiModel?,
    @Json(name = "selectedServing")
    val selectedServing: ServingApiModel?,
    @Json(name = "servings")
    val servings: List<ServingApiModel>?,
    @Json(name = "tags")
    val tags: List<FoodTag>?,
    @Json(name = "media")
    val media: Any?,
)
