package com.veltelio.uniwell.feature.monetization.api.model.analytics

import com.squareup.moshi.JsonClass

/**
 * The analytics user property that a monetization block sets.
 */
@JsonClass(generateAdapter = true)
data class MonetizationAnalyticsUserPropertyApiModel(
    val name: String,
)
