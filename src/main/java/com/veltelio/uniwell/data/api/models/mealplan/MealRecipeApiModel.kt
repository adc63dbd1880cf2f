/*
 * Describes one recipe slot in a meal plan as read from the API, with each property bound to its
 * JSON key by @Json.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.veltelio.uniwell.data.api.models.base.MediaApiModel
import com.veltelio.uniwell.data.api.models.reminders.CourseReminderApiModel

/**
 * The key mealId fills courseId. An absent isTracked or isFavorite becomes false, portion becomes
 * 1 and swappableCategories becomes null, while id, mealId, name and subName have no default.
 */
@JsonClass(generateAdapter = true)
class MealRecipeApiModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "mealId")
    val courseId: String,
    @Json(name = "customRecipeId")
    val customRecipeId: Int?,
    @Json(name = "name")
    val name: String,
    @Json(name = "media")
    val media: MediaApiModel?,
    @Json(name = "reminder")
    val reminder: CourseReminderApiModel?,
    @Json(name = "isTracked")
    val isTracked: Boolean = false,
    @Json(name = "isFavorite")
    val isFavorite: Boolean = false,
    @Json(name = "subName")
    val subName: String,
    @Json(name = "portion")
    val portion: Int = 1,
    @Json(name = "swappableCategories")
    val swappableCategories: List<CategoryApiModel>? = null
)
