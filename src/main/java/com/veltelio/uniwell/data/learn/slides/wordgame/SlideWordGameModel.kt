/*
 * Moshi model for a JSON object whose required words key holds a WordGameJsonModel list.
 */
package com.veltelio.uniwell.data.learn.slides.wordgame

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SlideWordGameModel(
    @Json(name = "words")val words: List<WordGameJsonModel>,
)
