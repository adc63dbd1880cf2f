/*
 * Request body holding one required answer string under the JSON key answer.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AnswerBodyApiModel(
    @Json(name = "answer")
    val answer: String
)
