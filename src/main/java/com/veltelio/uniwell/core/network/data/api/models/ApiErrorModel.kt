/*
 * Holds a JSON error body whose code, message and errors map are all optional, while each cause in
 * that map requires both message and type.
 */
package com.veltelio.uniwell.core.network.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorModel(
  @Json(name = "code") val code: Int?,
  @Json(name = "message") val message: String?,
  @Json(name = "errors") val errors: Map<String, CauseApiModel>?
) {
  @JsonClass(generateAdapter = true)
  class CauseApiModel(@Json(name = "message") val message: String, @Json(name = "type") val type: String)
}
