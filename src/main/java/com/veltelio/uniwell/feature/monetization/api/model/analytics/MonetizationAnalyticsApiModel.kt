package com.veltelio.uniwell.feature.monetization.api.model.analytics

/**
 * The analytics screen event a monetization screen or block sends: its name and optional parameter.
 */
data class MonetizationAnalyticsApiModel(
    val name: String,
    val paramName: String?,
)
