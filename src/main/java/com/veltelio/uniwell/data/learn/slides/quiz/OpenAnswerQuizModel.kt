package com.veltelio.uniwell.data.learn.slides.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A lesson slide item asking for a typed answer. */
@JsonClass(generateAdapter = true)
data class OpenAnswerQuizModel(
    @Json(name = "question")
    val question: String,
    @Json(name = "inputType")
    val inputType: InputType,
) {
    enum class InputType {
        Unknown,
        SingleLine,
        MultipleLines,
    }
}
