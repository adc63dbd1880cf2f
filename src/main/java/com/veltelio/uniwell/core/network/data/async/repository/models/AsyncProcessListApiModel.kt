package com.veltelio.uniwell.core.network.data.async.repository.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds the required JSON array asyncTasks as a list of async task records.
 */
@JsonClass(generateAdapter = true)
class AsyncProcessListApiModel(
  @Json(name = "asyncTasks") val tasks: List<AsyncProcessApiModel>
)
