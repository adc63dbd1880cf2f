/*
 * Holds the one retryAfter string that Moshi reads from a JSON body through a generated adapter.
 */
package com.veltelio.uniwell.feature.user.dataManagement.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestPersonalDataFailureApiModel(
    @Json(name = "retryAfter")
    val retryAfter: String
)
