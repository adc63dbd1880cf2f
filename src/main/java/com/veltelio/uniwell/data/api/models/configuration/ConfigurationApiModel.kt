/*
 * Configuration payload holding a list of language strings and a nested BmiOptions, both required
 * when parsed.
 */
package com.veltelio.uniwell.data.api.models.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConfigurationApiModel(
    @Json(name = "languages") val languages: List<String>,
    @Json(name = "bmiOptions") val bmiOptions: BmiOptions
)
