/*
 * Describes one selected item in the search history: its kind, id, title, learnId and a
 * string-to-string media map, all required by its adapter.
 */
package com.veltelio.uniwell.data.api.models.learn.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import learn.LearnGroupKind

@JsonClass(generateAdapter = true)
class SearchHistoryItemApiModel(
    @Json(name = "type") val type: LearnGroupKind,
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "learnId") val learnId: String,
    @Json(name = "media") val media: Map<String, String>
)
