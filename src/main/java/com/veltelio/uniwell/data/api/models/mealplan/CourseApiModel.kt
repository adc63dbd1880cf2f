/*
 * Describes one course of a meal plan as read from JSON. It carries the course's ids, names,
 * swappable categories, named assets, an optional reminder and whether the course is tracked. Its
 * JSON key mealId is exposed as courseId.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.veltelio.uniwell.data.api.models.reminders.CourseReminderApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CourseApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "mealId") val courseId: String,
    @Json(name = "name") val name: String,
    @Json(name = "subName") val subName: String,
    @Json(name = "swappableCategories") val swappableCategories: List<CategoryApiModel>,
    @Json(name = "assets") val assets: Map<String, AssetApiModel>,
    @Json(name = "reminder") val reminder: CourseReminderApiModel?,
    @Json(name = "isTracked") val tracked: Boolean
) {
    /**
     * Looked up in assets on every access; gives null when no image key is present.
     */
    val image: AssetApiModel? get() = assets["image"]
}
