/*
 * Holds the single token string read from an anonymous purchase response.
 */
package com.veltelio.uniwell.feature.payment.registration.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AnonymousPurchaseResponseApiModel(
    @Json(name = "token") val token: String
)
