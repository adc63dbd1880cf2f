/*
 * Holds a single required conditionName string, read and written through a generated Moshi
 * adapter.
 */
package com.veltelio.uniwell.feature.monetization.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SelectionRequiredApiModel(@Json(name = "conditionName") val conditionName: String)
