/*
 * Holds a single asset URL string read from the API's url key.
 */
package com.veltelio.uniwell.data.api.models.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AssetUrlApiModel(@Json(name = "url") val url: String)
