/*
 * Holds the three strings the server sends for a program type under the keys nameTranslationKey,
 * systemName and analyticsName, all required.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgramTypeInfoApiModel(
    @Json(name = "nameTranslationKey")
    val nameKey: String,
    @Json(name = "systemName")
    val systemName: String,
    @Json(name = "analyticsName")
    val analyticsValue: String,
)
