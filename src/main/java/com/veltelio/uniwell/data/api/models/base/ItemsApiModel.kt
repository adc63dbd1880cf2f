package com.veltelio.uniwell.data.api.models.base

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
class ItemsApiModel<I>(
    @Json(name = "items") val items: List<I>
)
