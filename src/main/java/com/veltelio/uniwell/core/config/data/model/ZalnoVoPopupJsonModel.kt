package com.veltelio.uniwell.core.config.data.model

import moshi.Json
import moshi.JsonClass

/**
 * Moshi codegen builds the matching adapter; both fields have no default, so both JSON keys are
 * required.
 */
@JsonClass(generateAdapter = true)
data class ZalnoVoPopupJsonModel(
    @Json(name = "isEnabled")
    val isEnabled: Boolean,
    @Json(name = "daysUntilSubscriptionFinish")
    val daysUntilSubscriptionFinish: Int,
)
