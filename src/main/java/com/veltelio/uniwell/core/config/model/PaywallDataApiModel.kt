/*
 * Holds a required long subscription group id and an optional configuration string, both under
 * camelCase JSON keys.
 */
package com.veltelio.uniwell.core.config.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaywallDataApiModel(
    @Json(name = "subscriptionGroupId") val subscriptionGroupId: Long,
    @Json(name = "paywallConfigurationExp") val paywallConfigurationExp: String?,
)
