package com.veltelio.uniwell.feature.monetization.api.model.analytics

import com.squareup.moshi.JsonClass

/**
 * The analytics screen event a monetization screen or block sends: its name and optional parameter.
 */
@JsonClass(generateAdapter = true)
data class MonetizationAnalyticsApiModel(
    val name: String,
    val paramName: String?,
)
