/*
 * Holds one onboarding quiz question as read from JSON: an id, a label, a multiple-answer flag, a
 * ChoiceType and its list of options.
 */
package com.veltelio.uniwell.data.api.models.onboarding

import app.base.domain.onboarding.quiz.choice.model.ChoiceType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChoiceApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "label") val label: String,
    @Json(name = "isMultiple") val isMultiple: Boolean,
    @Json(name = "type") val type: ChoiceType,
    @Json(name = "options") val options: List<OptionApiModel>,
)
