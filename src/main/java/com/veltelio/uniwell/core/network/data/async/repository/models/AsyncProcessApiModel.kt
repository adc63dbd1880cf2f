/*
 * Describes one async task record read from JSON: type, id and status are required, while entityId
 * may be absent or null.
 */
package com.veltelio.uniwell.core.network.data.async.repository.models

import asynctask.AsyncTaskStatus
import asynctask.AsyncTaskType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AsyncProcessApiModel(
  @Json(name = "type") val type: AsyncTaskType,
  @Json(name = "id") val id: Int,
  @Json(name = "status") val status: AsyncTaskStatus,
  @Json(name = "entityId") val entityId: Int?
)
