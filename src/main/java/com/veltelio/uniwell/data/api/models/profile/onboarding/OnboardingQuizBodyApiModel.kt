/*
 * Moshi model wrapping a single QuizApiModel under the JSON key "quiz".
 */
package com.veltelio.uniwell.data.api.models.profile.onboarding

import com.veltelio.uniwell.data.api.models.profile.quiz.QuizApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingQuizBodyApiModel(
    @Json(name = "quiz")
    val quiz: QuizApiModel
)
