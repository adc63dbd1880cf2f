package com.veltelio.uniwell.core.network.data.async.repository.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wraps one required async task read from the JSON key asyncTask.
 */
@JsonClass(generateAdapter = true)
class AsyncProcessCoreApiModel(
  @Json(name = "asyncTask") val task: AsyncProcessApiModel
)
