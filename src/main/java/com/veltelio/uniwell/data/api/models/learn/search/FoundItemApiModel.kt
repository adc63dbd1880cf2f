/*
 * Found item model with a string id, a string-to-string media map, a title of
 * FormattedTextApiModel pieces, a body made of a list of such lists, and a LearnGroupKind type;
 * all are required.
 */
package com.veltelio.uniwell.data.api.models.learn.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import learn.LearnGroupKind

@JsonClass(generateAdapter = true)
class FoundItemApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "media") val media: Map<String, String>,
    @Json(name = "title") val title: List<FormattedTextApiModel>,
    @Json(name = "body") val body: List<List<FormattedTextApiModel>>,
    @Json(name = "type") val type: LearnGroupKind
)
