/*
 * Moshi model for one exercise: id, name, description lines, assets keyed by string, a category,
 * and the optional dark and setUnits fields.
 */
package com.veltelio.uniwell.data.api.models.workout.exercise

import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.squareup.moshi.Json
import com.veltelio.uniwell.data.api.models.workout.SetUnits
import com.squareup.moshi.JsonClass

/**
 * setUnits defaults to null, so constructor calls may leave it out; dark is nullable but must
 * still be passed.
 */
@JsonClass(generateAdapter = true)
class ExerciseApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: List<String>,
    @Json(name = "assets") val assets: Map<String, AssetApiModel>,
    @Json(name = "dark") val dark: Boolean?,
    @Json(name = "category") val category: CategoryApiModel,
    @Json(name = "setUnits") val setUnits: SetUnits? = null
)
