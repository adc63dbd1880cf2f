/*
 * Holds a list of favorite swap courses and a list of meal groups, read from "favorites" and
 * "groups".
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.data.api.models.swap.SwapCourseApiModel

@JsonClass(generateAdapter = true)
class SwapMealGroupsWithFavoritesApiModel(
    @Json(name = "favorites")
    val favorites: List<SwapCourseApiModel>,
    @Json(name = "groups")
    val groupList: List<SwapMealGroupApiModel>
)
