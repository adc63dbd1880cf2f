/*
 * Holds a single integer rating read from and written to the JSON key "rating".
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserRatingApiModel(
    @Json(name = "rating")
    val rating: Int
)
