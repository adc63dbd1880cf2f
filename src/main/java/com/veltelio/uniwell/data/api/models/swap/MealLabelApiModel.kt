/*
 * Label attached to a meal, with required id and title strings.
 */
package com.veltelio.uniwell.data.api.models.swap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MealLabelApiModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
)
