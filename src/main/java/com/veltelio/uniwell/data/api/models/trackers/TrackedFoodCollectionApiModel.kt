/*
 * Moshi-serialized wrapper that holds a list of food items under the JSON key "items".
 */
package com.veltelio.uniwell.data.api.models.trackers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrackedFoodCollectionApiModel<out FoodApiModel>(
    @Json(name = "items") val items: List<FoodApiModel>
)
