package com.veltelio.uniwell.core.network.data.async.repository.models

import moshi.Json
import moshi.JsonClass

/**
 * Wrapper for a single task under the JSON key asyncTask.
 */
@JsonClass(generateAdapter = true)
class AsyncProcessCoreApiModel(
  @Json(name = "asyncTask") val task: AsyncProcessApiModel
)
