/*
 * Describes one quiz question. title, widgetType and propertyType are required, while
 * answerOptions and answerValue may be absent or null.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import types.PropertyType

@JsonClass(generateAdapter = true)
class WorkoutProgramQuestionApiModel(
    @Json(name = "title")
    val title: String,
    @Json(name = "widgetType")
    val widgetType: WidgetType,
    @Json(name = "propertyType")
    val propertyType: PropertyType,
    @Json(name = "answerOptions")
    val answerOptions: List<WorkoutProgramAnswerOptionsApiModel>?,
    @Json(name = "answerValue")
    val answerValue: AnswerValue?,
) {
    enum class WidgetType(val apiValue: String) {
        Unknown(""),
        SingleSelect("SINGLE_SELECT"),
        MultipleSelect("MULTIPLE_SELECT"),
        Range("RANGE");

        companion object
    }

    /**
     * Wraps an answer as one required string under the key "value". Moshi finds its adapter by the
     * name WorkoutProgramQuestionApiModel_AnswerValueJsonAdapter, with an underscore marking the
     * nesting.
     */
    @JsonClass(generateAdapter = true)
    class AnswerValue(
        @Json(name = "value")
        val value: String,
    )
}
