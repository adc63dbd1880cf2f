/*
 * Moshi body model pairing a required learnId string with a required LearnGroupKind type.
 */
package com.veltelio.uniwell.data.api.models.learn.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import learn.LearnGroupKind

@JsonClass(generateAdapter = true)
class LearnItemBodyApiModel(
    @Json(name = "learnId") val learnId: String,
    @Json(name = "type") val type: LearnGroupKind
)
