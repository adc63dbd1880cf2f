package com.veltelio.uniwell.core.analytics.data.api.models

import com.squareup.moshi.JsonClass

/**
 * The user's ids at the analytics providers, as the analytics endpoint takes them.
 */
@JsonClass(generateAdapter = true)
data class UserAnalyticsIdApiModel(
    val analytics: List<Analytic>,
) {
    @JsonClass(generateAdapter = true)
    data class Analytic(
        val type: AnalyticType,
        val analyticId: String,
    )

    enum class AnalyticType { AppsFlyer, Amplitude, AppDeviceId }
}
