/*
 * Holds an error response body with a required code and message and an optional map from key to
 * cause.
 */
package com.veltelio.uniwell.data.api.models.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorModel(
    @Json(name = "code")
    val code: Int,
    @Json(name = "message")
    val message: String,
    @Json(name = "errors")
    val errors: Map<String, CauseApiModel>?
) {
    /**
     * One cause entry, in which both text fields are required.
     */
    @JsonClass(generateAdapter = true)
    class CauseApiModel(
        @Json(name = "message")
        val message: String,
        @Json(name = "type")
        val type: String
    )
}
