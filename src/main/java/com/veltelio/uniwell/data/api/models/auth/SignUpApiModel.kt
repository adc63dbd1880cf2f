/*
 * Sign-up payload that Moshi reads and writes as JSON. It holds weight, target weight and height
 * as AmountApiModel values, an email and a birthdate as strings, and a MeasurementUnit. It also
 * holds a list of choices, each with a ChoiceType, an id, a multiple-answer flag and its selected
 * option values.
 */
package com.veltelio.uniwell.data.api.models.auth

import app.shared.domain.models.quiz.signup.choices.ChoiceType
import app.shared.domain.models.quiz.signup.units.MeasurementUnit
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SignUpApiModel(
        @Json(name = "weight")
        val weight: AmountApiModel,
        @Json(name = "targetWeight")
        val targetWeight: AmountApiModel,
        @Json(name = "height")
        val height: AmountApiModel,
        @Json(name = "email")
        val email: String,
        @Json(name = "birthdate")
        val birthdate: String,
        @Json(name = "measurementUnit")
        val measurementUnit: MeasurementUnit,
        @Json(name = "choices")
        val choices: List<Choice>
) {
    @JsonClass(generateAdapter = true)
    class Choice(
            @Json(name = "type")
            val type: ChoiceType,
            @Json(name = "isMultiple")
            val multiple: Boolean,
            @Json(name = "id")
            val id: String,
            @Json(name = "selectedOptions")
            val selectedOptions: List<Option>
    )

    @JsonClass(generateAdapter = true)
    class Option(
            @Json(name = "value")
            val value: String
    )
}
