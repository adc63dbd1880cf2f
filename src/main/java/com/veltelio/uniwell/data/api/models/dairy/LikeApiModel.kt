/*
 * Carries a single required flag, read from and written as "liked".
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LikeApiModel(
    @Json(name = "liked") val liked: Boolean
)
