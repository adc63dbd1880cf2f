package com.veltelio.uniwell.data.api.models.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ItemsApiModel<I>(
    @Json(name = "items") val items: List<I>
)
