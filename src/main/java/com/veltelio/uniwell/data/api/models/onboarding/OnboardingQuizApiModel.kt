/*
 * Top-level onboarding quiz payload: a JSON object whose choices key holds the questions.
 */
package com.veltelio.uniwell.data.api.models.onboarding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OnboardingQuizApiModel(
    @Json(name = "choices") val choices: List<ChoiceApiModel>,
)
