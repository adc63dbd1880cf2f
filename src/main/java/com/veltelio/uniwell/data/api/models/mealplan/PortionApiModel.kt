/*
 * Holds a single integer read from the JSON key portion.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PortionApiModel(
    @Json(name = "portion") val portion: Int
)
