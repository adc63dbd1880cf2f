/*
 * Holds paywall settings read from JSON; the key paywallConfigurationExp fills analyticsValue,
 * which may be null.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaywallDataApiModel(
    @Json(name = "subscriptionGroupId")
    val subscriptionGroupId: Long,
    @Json(name = "paywallConfigurationExp")
    val analyticsValue: String?
)
