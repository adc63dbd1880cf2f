/*
 * Holds a multi-select quiz's required question and its answer options, read from the "items" key;
 * each answer is an object with a title.
 */
package com.veltelio.uniwell.data.learn.slides.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MultiSelectQuizModel(
    @Json(name = "question") val question: String,
    @Json(name = "items") val answers: List<AnswerModel>
) {
    @JsonClass(generateAdapter = true)
    class AnswerModel(
        @Json(name = "title") val title: String
    )
}
