/*
 * Top-level config model: locale entries read from languagesWithRegions, plus nested BMI bounds,
 * both required.
 */
package com.veltelio.uniwell.core.config.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConfigurationApiModel(
    @Json(name = "languagesWithRegions")
    val languages: List<LocaleApiModel>,
    @Json(name = "bmiOptions")
    val bmiOptions: BmiOptionsApiModel
)
