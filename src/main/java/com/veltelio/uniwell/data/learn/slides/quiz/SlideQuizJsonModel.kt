/*
 * Holds a quiz slide as a question and answer items, each with title, answer text and right-answer
 * flag, mapped to JSON by the @Json names.
 */
package com.veltelio.uniwell.data.learn.slides.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SlideQuizJsonModel(
    @Json(name = "question") val question: String,
    @Json(name = "items") val items: List<Item>
) {
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "title") val title: String,
        @Json(name = "answerText") val answerText: String,
        @Json(name = "rightAnswer") val rightAnswer: Boolean
    )
}
