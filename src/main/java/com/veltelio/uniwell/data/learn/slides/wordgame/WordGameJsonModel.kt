/*
 * Moshi model pairing a question, held as a LearnContentItemApiModel list, with a required
 * rightWord string.
 */
package com.veltelio.uniwell.data.learn.slides.wordgame

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.learn.articles.LearnContentItemApiModel

@JsonClass(generateAdapter = true)
class WordGameJsonModel(
    @Json(name = "question") val question: List<LearnContentItemApiModel>,
    @Json(name = "rightWord") val rightWord: String,
)
