/*
 * Holds the purchaseUuid string read from a generated purchase info response.
 */
package com.veltelio.uniwell.feature.payment.registration.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GeneratedPurchaseInfoResponseApiModel(
    @Json(name = "purchaseUuid") val purchaseUuid: String
)
