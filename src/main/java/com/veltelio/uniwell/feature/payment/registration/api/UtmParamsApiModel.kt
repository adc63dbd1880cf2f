/*
 * Holds the utm tracking fields id, source, campaign and medium, each of which may be null.
 */
package com.veltelio.uniwell.feature.payment.registration.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UtmParamsApiModel(
    @Json(name = "id") val id: String?,
    @Json(name = "source") val source: String?,
    @Json(name = "campaign") val campaign: String?,
    @Json(name = "medium") val medium: String?
)
