/*
 * Moshi body model whose one required property is a list of string ids under
 * learnSelectionHistoryIds.
 */
package com.veltelio.uniwell.data.api.models.learn.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeleteSelectionsBodyApiModel(
    @Json(name = "learnSelectionHistoryIds") val learnSelectionHistoryIds: List<String>
)
