/*
 * Holds a popup's on/off flag and a day count, each read from the JSON key of the same name.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZalnoVoPopupJsonModel(
    @Json(name = "isEnabled")
    val isEnabled: Boolean,
    @Json(name = "daysUntilSubscriptionFinish")
    val daysUntilSubscriptionFinish: Int,
)
