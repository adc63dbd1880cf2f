package com.veltelio.uniwell.feature.monetization.api.model.analytics

/**
 * The analytics user property that a monetization block sets.
 */
data class MonetizationAnalyticsUserPropertyApiModel(
    val name: String,
)
