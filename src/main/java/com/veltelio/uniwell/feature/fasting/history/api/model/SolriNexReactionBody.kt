/*
 * Request body carrying a single integer reaction under the reaction JSON key.
 */
package com.veltelio.uniwell.feature.fasting.history.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolriNexReactionBody(
    @Json(name = "reaction") val reaction: Int,
)
