/*
 * Holds a category as two required strings, its id and its name.
 */
package com.veltelio.uniwell.data.api.models.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CategoryApiModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String
)
