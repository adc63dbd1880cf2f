/*
 * Top-level configuration payload, a locale list plus BmiOptions, read by
 * ConfigurationApiModelJsonAdapter.
 */
package com.veltelio.uniwell.core.config.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConfigurationApiModel(
    @Json(name = "languagesWithRegions") val languages: List<LocaleApiModel>,
    @Json(name = "bmiOptions") val bmiOptions: BmiOptions,
)
