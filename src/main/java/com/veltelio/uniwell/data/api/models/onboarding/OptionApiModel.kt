/*
 * One answer option of a choice, holding a value string and a label string.
 */
package com.veltelio.uniwell.data.api.models.onboarding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OptionApiModel(
    @Json(name = "value") val value: String,
    @Json(name = "label") val label: String,
)
