/*
 * Holds countryCode, which a Moshi-generated adapter reads from the JSON key isoAlpha3Code.
 */
package com.veltelio.uniwell.data.datasources.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ClientCountryApiModel(
    @Json(name = "isoAlpha3Code")
    val countryCode: String
)
