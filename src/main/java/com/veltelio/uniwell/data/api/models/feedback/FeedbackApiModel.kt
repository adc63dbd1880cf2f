/*
 * Defines the feedback request body: six required, non-null strings, each sent under a JSON key
 * equal to its property name and converted by FeedbackApiModelJsonAdapter.
 */
package com.veltelio.uniwell.data.api.models.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
class FeedbackApiModel(
    @Json(name = "email")
    val email: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "modelIdentifier")
    val modelIdentifier: String,
    @Json(name = "appVersion")
    val appVersion: String,
    @Json(name = "deviceId")
    val deviceId: String,
    @Json(name = "appId")
    val appId: String
)
