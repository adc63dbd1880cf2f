/*
 * Next-step rule: a required default target of graph and screen names, plus optional custom
 * conditions that carry a name and a map from string values to targets; "custom" defaults to null.
 */
package com.veltelio.uniwell.feature.monetization.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NextStepConditionsApiModel(
    @Json(name = "default") val default: NavigationIntention,
    @Json(name = "custom") val custom: CustomConditions? = null,
) {

    @JsonClass(generateAdapter = true)
    class NavigationIntention(
        @Json(name = "graphName") val graphName: String,
        @Json(name = "screenName") val screenName: String,
    )

    @JsonClass(generateAdapter = true)
    class CustomConditions(
        @Json(name = "name") val name: String,
        @Json(name = "values") val values: Map<String, NavigationIntention>,
    )
}
