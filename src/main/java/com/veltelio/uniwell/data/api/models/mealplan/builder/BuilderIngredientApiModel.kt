/*
 * Holds one builder ingredient read from JSON: required id and title strings, plus media that may
 * be null.
 */
package com.veltelio.uniwell.data.api.models.mealplan.builder

import com.veltelio.uniwell.data.api.models.base.MediaApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BuilderIngredientApiModel constructor(
    @Json(name = "id")
    val id: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "media")
    val media: MediaApiModel?
)
