/*
 * Describes a scored quiz slide: a question with items that add an integer score to each answer
 * and allow the answer text to be missing or null.
 */
package com.veltelio.uniwell.data.learn.slides.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SlideScoredQuizJsonModel(
    @Json(name = "question") val question: String,
    @Json(name = "items") val items: List<Item>
) {
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "title") val title: String,
        @Json(name = "answerText") val answerText: String?,
        @Json(name = "rightAnswer") val rightAnswer: Boolean,
        @Json(name = "score") val score: Int
    )
}
