/*
 * Describes one survey entry read from JSON: enabled, surveyId, day and count are required, while
 * the text keys, locale and goal may be null or absent.
 */
package com.veltelio.uniwell.feature.survey.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyJsonModel(
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "titleKey")
    val titleKey: String?,
    @Json(name = "bodyKey")
    val bodyKey: String?,
    @Json(name = "buttonTextKey")
    val buttonTextKey: String?,
    @Json(name = "surveyId")
    val surveyId: String,
    @Json(name = "locale")
    val locale: String?,
    @Json(name = "day")
    val day: Int,
    @Json(name = "count")
    val count: Int,
    @Json(name = "goal")
    val goal: String?,
)
