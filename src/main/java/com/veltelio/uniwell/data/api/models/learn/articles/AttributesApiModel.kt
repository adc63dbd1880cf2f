/*
 * Optional link and media attributes of a content block, each defaulting to null when absent.
 */
package com.veltelio.uniwell.data.api.models.learn.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AttributesApiModel(
    @Json(name = "href") val href: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "src") val src: String? = null
)
