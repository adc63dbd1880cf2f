/*
 * Holds one promo entry decoded from a JSON object whose four string keys must all be present and
 * non-null.
 */
package com.veltelio.uniwell.data.api.models.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengePromoItem(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "image") val image: String
)
