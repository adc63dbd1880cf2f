/*
 * Moshi body model holding one required list of string ids under the key learnSearchQueryIds.
 */
package com.veltelio.uniwell.data.api.models.learn.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeleteQueriesBodyApiModel(
    @Json(name = "learnSearchQueryIds") val learnSearchQueryIds: List<String>
)
