/*
 * Declares the JSON shape of one course in a meal, with its media, optional reminder and recipe
 * id, tracking and favourite flags, and swappable categories.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.veltelio.uniwell.data.api.models.base.MediaApiModel
import com.veltelio.uniwell.data.api.models.reminders.CourseReminderApiModel
import markers.ApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "mealId" fills courseId, and isTracked and isFavorite fall back to false when their
 * keys are absent.
 */
@ApiModel
@JsonClass(generateAdapter = true)
class QuariRixApiModel constructor(
    @Json(name = "id") val id: String,
    @Json(name = "mealId") val courseId: String,
    @Json(name = "customRecipeId") val customRecipeId: Int?,
    @Json(name = "name") val name: String,
    @Json(name = "media") val media: MediaApiModel,
    @Json(name = "reminder") val reminder: CourseReminderApiModel?,
    @Json(name = "isTracked") val isTracked: Boolean = false,
    @Json(name = "isFavorite") val isFavorite: Boolean = false,
    @Json(name = "subName") val subName: String,
    @Json(name = "swappableCategories") val swappableCategories: List<CategoryApiModel>?,
    @Json(name = "portion") val portion: Int,
)
