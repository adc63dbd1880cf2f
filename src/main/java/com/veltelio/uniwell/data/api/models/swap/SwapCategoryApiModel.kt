/*
 * Swap category with a required id, a name, and a list of SwapCourseApiModel meals under "meals".
 */
package com.veltelio.uniwell.data.api.models.swap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SwapCategoryApiModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "meals")
    val meals: List<SwapCourseApiModel>,
)
