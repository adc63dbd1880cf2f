/*
 * Data carrier that Moshi reads and writes as JSON: a quiz step group id, an integer measure unit,
 * an email and a list of choice id and float value pairs, each under a key of the same name.
 */
package com.veltelio.uniwell.data.api.models.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegacySignUpApiModel(
        @Json(name = "quizStepGroupId")
        val quizStepGroupId: Int,
        @Json(name = "measureUnit")
        val measureUnit: Int,
        @Json(name = "email")
        val email: String,
        @Json(name = "choices")
        val choices: List<Choices>
) {
    @JsonClass(generateAdapter = true)
    data class Choices(
            @Json(name = "choiceId")
            val choiceId: Int,
            @Json(name = "choiceValue")
            val choiceValue: Float
    )
}
