/*
 * Holds an upsell pack's name and its item list, read from and written to JSON.
 */
package com.veltelio.uniwell.feature.products.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpsellPackApiModel(
    @Json(name = "items") val items: List<UpsellPackItemApiModel>,
    @Json(name = "name") val name: String,
)
